package me.ibrahimsn.lib;

/**
 * Stand-in for SmoothBottomBar's OnItemSelectedListener.
 */
public interface OnItemSelectedListener {
    boolean onItemSelect(int position);
}
