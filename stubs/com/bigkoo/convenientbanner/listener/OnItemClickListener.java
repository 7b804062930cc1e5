/* Stand-in for the ConvenientBanner library: tap callback for banner pages, written for this app from its callers.
 * Only the members this app calls. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
