/* Stand-in for the ConvenientBanner library: a page holder that builds and fills one banner page,
 * written for this app from its callers. Only the members this app calls. */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
