// Stand-in for ConvenientBanner's listener.OnItemClickListener (the banner library is not served).
package com.bigkoo.convenientbanner.listener;

/** Told the index of the banner page that was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
