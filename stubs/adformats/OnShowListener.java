// Stand-in for Mobile Ads: a listener told when a shown ad goes on screen.
package adformats;

public interface OnShowListener {
    void onShown();
}
