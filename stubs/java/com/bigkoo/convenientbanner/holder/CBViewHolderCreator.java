// Stand-in for ConvenientBanner's holder.CBViewHolderCreator (the banner library is not served).
package com.bigkoo.convenientbanner.holder;

/** Makes a new page holder for each page of the banner. */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
