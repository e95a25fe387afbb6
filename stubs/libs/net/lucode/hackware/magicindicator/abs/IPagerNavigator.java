package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator contract (the library is not served).
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
