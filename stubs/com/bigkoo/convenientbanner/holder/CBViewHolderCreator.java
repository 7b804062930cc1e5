/* Stand-in for the ConvenientBanner library: factory for page holders, written for this app from its callers.
 * Only the members this app calls. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
