/*
 * Holds one skin's settings as 45 String values that the class stores and returns without parsing
 * or checking them. The fields fall into 11 navi values, 13 tabbar values and 19 home values, plus
 * myStatusBarMode and purchaseSearchImage. Each field has a getter that returns it directly and a
 * setter that replaces it, so callers can read and write values in any order. No constructor is
 * declared, so every field of a new instance is null until its setter runs. ThemeResult carries an
 * instance of this class as its items.
 */
package com.mellavio.renrenjiang.model.bean;

/**
 * Not Serializable and has no equals or hashCode, so two instances holding the same values compare
 * unequal, and writing one with ObjectOutputStream throws NotSerializableException.
 */
public class SkinBean {

    /**
     * Color values such as this one are plain text, and the class does not check their format.
     * Parsing them, and handling a null or malformed value, is left to whoever reads the getter.
     */
    private String naviBackgroundColor;
    /**
     * The only tabbar icon with a single field. Find, mine, purchase and shortvideo each have a
     * selected and an unselected field, so there are nine tabbar icon fields in all.
     */
    private String tabbar_speak_icon;
    private String homeSlideLiveOutsideLayerColor;
    private String naviLiveIcon;
    /**
     * Stored as free text like the rest; no set of allowed modes is enforced here, so any string,
     * or null, is kept exactly as given.
     */
    private String myStatusBarMode;
    private String homeSlideLivePreviewIcon;
    private String naviLiveTipTextColor;
    /**
     * Underscored field names like this one keep their underscores in the accessor names, e.g.
     * getTabbar_find_icon_selected, so renaming such a field means renaming its getter and setter
     * with it to keep the pattern.
     */
    private String tabbar_find_icon_selected;
    private String homeSlideLiveIcon;
    /**
     * The search bar has inside and outside colors, a background image, a text color and an icon,
     * five fields in all. They are independent, so setting one leaves the other four unchanged.
     */
    private String homeSearchBarInsideBackgroundColor;
    private String tabbar_mine_icon_unselected;
    private String homeSlideLiveInsideLayerColor;
    /**
     * The only purchase-prefixed field that is not a tabbar icon; it belongs to none of the navi,
     * tabbar or home groups.
     */
    private String purchaseSearchImage;
    private String naviTitleTextColor;
    private String naviRedPointTextColor;
    /**
     * Several areas pair a background image with a background color: navi, tabbar, gif, banner,
     * classify and slide live. Both can be set at once and this class gives neither precedence, so
     * the reader decides which one wins.
     */
    private String homeGifBackgroundImage;
    private String homeGifBackgroundColor;
    private String homeBannerBackgroundColor;
    private String homeClassifyBackgroundColor;
    private String tabbar_mine_icon_selected;
    private String homeClassifyTextColor;
    /**
     * Paging title text has both a selected and an unselected color, but its background has only a
     * selected color, so there is no unselected background value to read.
     */
    private String naviPagingTitleTextColorSelected;
    private String tabbar_purchase_icon_unselected;
    private String naviLiveTipBackgroundColor;
    private String naviRedPointBackgroundColor;
    private String naviPagingTitleBackgroundColorSelected;
    private String naviPagingTitleTextColorUnselected;
    private String tabbar_find_icon_unselected;
    private String tabbarTitleTextColorUnselected;
    private String tabbarBackgroundColor;
    private String homeSearchBarBackgroundImage;
    /**
     * Slide live has more fields than any other home area: icon, preview icon, text color,
     * background color, background image, and inside and outside layer colors, seven in all.
     */
    private String homeSlideLiveTextColor;
    private String homeSlideLiveBackgroundColor;
    private String homeSearchBarTextColor;
    private String homeBannerBackgroundImage;
    private String tabbar_purchase_icon_selected;
    private String tabbar_shortvideo_icon_selected;
    /**
     * Field declaration order does not follow the prefix groups, so this image is far from its
     * naviBackgroundColor partner; find related fields by prefix rather than by position.
     */
    private String naviBackgroundImage;
    private String homeSlideLiveBackgroundImage;
    private String homeClassifyBackgroundImage;
    private String tabbar_shortvideo_icon_unselected;
    private String homeSearchBarOutsideBackgroundColor;
    private String tabbarBackgroundImage;
    private String tabbarTitleTextColorSelected;
    private String homeSearchBarIcon;

    /**
     * Getters return the stored reference with no default put in its place, so here and in every
     * other getter an unset field comes back as null.
     */
    public String getNaviBackgroundColor() {
        return naviBackgroundColor;
    }

    public String getTabbar_speak_icon() {
        return tabbar_speak_icon;
    }

    public String getHomeSlideLiveOutsideLayerColor() {
        return homeSlideLiveOutsideLayerColor;
    }

    public String getNaviLiveIcon() {
        return naviLiveIcon;
    }

    public String getMyStatusBarMode() {
        return myStatusBarMode;
    }

    public String getHomeSlideLivePreviewIcon() {
        return homeSlideLivePreviewIcon;
    }

    public String getNaviLiveTipTextColor() {
        return naviLiveTipTextColor;
    }

    public String getTabbar_find_icon_selected() {
        return tabbar_find_icon_selected;
    }

    public String getHomeSlideLiveIcon() {
        return homeSlideLiveIcon;
    }

    public String getHomeSearchBarInsideBackgroundColor() {
        return homeSearchBarInsideBackgroundColor;
    }

    public String getTabbar_mine_icon_unselected() {
        return tabbar_mine_icon_unselected;
    }

    public String getHomeSlideLiveInsideLayerColor() {
        return homeSlideLiveInsideLayerColor;
    }

    public String getPurchaseSearchImage() {
        return purchaseSearchImage;
    }

    public String getNaviTitleTextColor() {
        return naviTitleTextColor;
    }

    public String getNaviRedPointTextColor() {
        return naviRedPointTextColor;
    }

    public String getHomeGifBackgroundImage() {
        return homeGifBackgroundImage;
    }

    public String getHomeGifBackgroundColor() {
        return homeGifBackgroundColor;
    }

    public String getHomeBannerBackgroundColor() {
        return homeBannerBackgroundColor;
    }

    public String getHomeClassifyBackgroundColor() {
        return homeClassifyBackgroundColor;
    }

    public String getTabbar_mine_icon_selected() {
        return tabbar_mine_icon_selected;
    }

    public String getHomeClassifyTextColor() {
        return homeClassifyTextColor;
    }

    public String getNaviPagingTitleTextColorSelected() {
        return naviPagingTitleTextColorSelected;
    }

    public String getTabbar_purchase_icon_unselected() {
        return tabbar_purchase_icon_unselected;
    }

    public String getNaviLiveTipBackgroundColor() {
        return naviLiveTipBackgroundColor;
    }

    public String getNaviRedPointBackgroundColor() {
        return naviRedPointBackgroundColor;
    }

    public String getNaviPagingTitleBackgroundColorSelected() {
        return naviPagingTitleBackgroundColorSelected;
    }

    public String getNaviPagingTitleTextColorUnselected() {
        return naviPagingTitleTextColorUnselected;
    }

    public String getTabbar_find_icon_unselected() {
        return tabbar_find_icon_unselected;
    }

    public String getTabbarTitleTextColorUnselected() {
        return tabbarTitleTextColorUnselected;
    }

    public String getTabbarBackgroundColor() {
        return tabbarBackgroundColor;
    }

    public String getHomeSearchBarBackgroundImage() {
        return homeSearchBarBackgroundImage;
    }

    public String getHomeSlideLiveTextColor() {
        return homeSlideLiveTextColor;
    }

    public String getHomeSlideLiveBackgroundColor() {
        return homeSlideLiveBackgroundColor;
    }

    public String getHomeSearchBarTextColor() {
        return homeSearchBarTextColor;
    }

    public String getHomeBannerBackgroundImage() {
        return homeBannerBackgroundImage;
    }

    public String getTabbar_purchase_icon_selected() {
        return tabbar_purchase_icon_selected;
    }

    public String getTabbar_shortvideo_icon_selected() {
        return tabbar_shortvideo_icon_selected;
    }

    public String getNaviBackgroundImage() {
        return naviBackgroundImage;
    }

    public String getHomeSlideLiveBackgroundImage() {
        return homeSlideLiveBackgroundImage;
    }

    public String getHomeClassifyBackgroundImage() {
        return homeClassifyBackgroundImage;
    }

    public String getTabbar_shortvideo_icon_unselected() {
        return tabbar_shortvideo_icon_unselected;
    }

    public String getHomeSearchBarOutsideBackgroundColor() {
        return homeSearchBarOutsideBackgroundColor;
    }

    public String getTabbarBackgroundImage() {
        return tabbarBackgroundImage;
    }

    public String getTabbarTitleTextColorSelected() {
        return tabbarTitleTextColorSelected;
    }

    public String getHomeSearchBarIcon() {
        return homeSearchBarIcon;
    }

    /**
     * Setters store the argument as given, null included, and overwrite the previous value. Each
     * setter touches only its own field, so a partial update keeps the other values. Getters and
     * setters both follow the field declaration order.
     */
    public void setNaviBackgroundColor(String naviBackgroundColor) {
        this.naviBackgroundColor = naviBackgroundColor;
    }

    public void setTabbar_speak_icon(String tabbar_speak_icon) {
        this.tabbar_speak_icon = tabbar_speak_icon;
    }

    public void setHomeSlideLiveOutsideLayerColor(String homeSlideLiveOutsideLayerColor) {
        this.homeSlideLiveOutsideLayerColor = homeSlideLiveOutsideLayerColor;
    }

    public void setNaviLiveIcon(String naviLiveIcon) {
        this.naviLiveIcon = naviLiveIcon;
    }

    public void setMyStatusBarMode(String myStatusBarMode) {
        this.myStatusBarMode = myStatusBarMode;
    }

    public void setHomeSlideLivePreviewIcon(String homeSlideLivePreviewIcon) {
        this.homeSlideLivePreviewIcon = homeSlideLivePreviewIcon;
    }

    public void setNaviLiveTipTextColor(String naviLiveTipTextColor) {
        this.naviLiveTipTextColor = naviLiveTipTextColor;
    }

    public void setTabbar_find_icon_selected(String tabbar_find_icon_selected) {
        this.tabbar_find_icon_selected = tabbar_find_icon_selected;
    }

    public void setHomeSlideLiveIcon(String homeSlideLiveIcon) {
        this.homeSlideLiveIcon = homeSlideLiveIcon;
    }

    public void setHomeSearchBarInsideBackgroundColor(String homeSearchBarInsideBackgroundColor) {
        this.homeSearchBarInsideBackgroundColor = homeSearchBarInsideBackgroundColor;
    }

    public void setTabbar_mine_icon_unselected(String tabbar_mine_icon_unselected) {
        this.tabbar_mine_icon_unselected = tabbar_mine_icon_unselected;
    }

    public void setHomeSlideLiveInsideLayerColor(String homeSlideLiveInsideLayerColor) {
        this.homeSlideLiveInsideLayerColor = homeSlideLiveInsideLayerColor;
    }

    public void setPurchaseSearchImage(String purchaseSearchImage) {
        this.purchaseSearchImage = purchaseSearchImage;
    }

    public void setNaviTitleTextColor(String naviTitleTextColor) {
        this.naviTitleTextColor = naviTitleTextColor;
    }

    public void setNaviRedPointTextColor(String naviRedPointTextColor) {
        this.naviRedPointTextColor = naviRedPointTextColor;
    }

    public void setHomeGifBackgroundImage(String homeGifBackgroundImage) {
        this.homeGifBackgroundImage = homeGifBackgroundImage;
    }

    public void setHomeGifBackgroundColor(String homeGifBackgroundColor) {
        this.homeGifBackgroundColor = homeGifBackgroundColor;
    }

    public void setHomeBannerBackgroundColor(String homeBannerBackgroundColor) {
        this.homeBannerBackgroundColor = homeBannerBackgroundColor;
    }

    public void setHomeClassifyBackgroundColor(String homeClassifyBackgroundColor) {
        this.homeClassifyBackgroundColor = homeClassifyBackgroundColor;
    }

    public void setTabbar_mine_icon_selected(String tabbar_mine_icon_selected) {
        this.tabbar_mine_icon_selected = tabbar_mine_icon_selected;
    }

    public void setHomeClassifyTextColor(String homeClassifyTextColor) {
        this.homeClassifyTextColor = homeClassifyTextColor;
    }

    public void setNaviPagingTitleTextColorSelected(String naviPagingTitleTextColorSelected) {
        this.naviPagingTitleTextColorSelected = naviPagingTitleTextColorSelected;
    }

    public void setTabbar_purchase_icon_unselected(String tabbar_purchase_icon_unselected) {
        this.tabbar_purchase_icon_unselected = tabbar_purchase_icon_unselected;
    }

    public void setNaviLiveTipBackgroundColor(String naviLiveTipBackgroundColor) {
        this.naviLiveTipBackgroundColor = naviLiveTipBackgroundColor;
    }

    public void setNaviRedPointBackgroundColor(String naviRedPointBackgroundColor) {
        this.naviRedPointBackgroundColor = naviRedPointBackgroundColor;
    }

    public void setNaviPagingTitleBackgroundColorSelected(String naviPagingTitleBackgroundColorSelected) {
        this.naviPagingTitleBackgroundColorSelected = naviPagingTitleBackgroundColorSelected;
    }

    public void setNaviPagingTitleTextColorUnselected(String naviPagingTitleTextColorUnselected) {
        this.naviPagingTitleTextColorUnselected = naviPagingTitleTextColorUnselected;
    }

    public void setTabbar_find_icon_unselected(String tabbar_find_icon_unselected) {
        this.tabbar_find_icon_unselected = tabbar_find_icon_unselected;
    }

    public void setTabbarTitleTextColorUnselected(String tabbarTitleTextColorUnselected) {
        this.tabbarTitleTextColorUnselected = tabbarTitleTextColorUnselected;
    }

    public void setTabbarBackgroundColor(String tabbarBackgroundColor) {
        this.tabbarBackgroundColor = tabbarBackgroundColor;
    }

    public void setHomeSearchBarBackgroundImage(String homeSearchBarBackgroundImage) {
        this.homeSearchBarBackgroundImage = homeSearchBarBackgroundImage;
    }

    public void setHomeSlideLiveTextColor(String homeSlideLiveTextColor) {
        this.homeSlideLiveTextColor = homeSlideLiveTextColor;
    }

    public void setHomeSlideLiveBackgroundColor(String homeSlideLiveBackgroundColor) {
        this.homeSlideLiveBackgroundColor = homeSlideLiveBackgroundColor;
    }

    public void setHomeSearchBarTextColor(String homeSearchBarTextColor) {
        this.homeSearchBarTextColor = homeSearchBarTextColor;
    }

    public void setHomeBannerBackgroundImage(String homeBannerBackgroundImage) {
        this.homeBannerBackgroundImage = homeBannerBackgroundImage;
    }

    public void setTabbar_purchase_icon_selected(String tabbar_purchase_icon_selected) {
        this.tabbar_purchase_icon_selected = tabbar_purchase_icon_selected;
    }

    public void setTabbar_shortvideo_icon_selected(String tabbar_shortvideo_icon_selected) {
        this.tabbar_shortvideo_icon_selected = tabbar_shortvideo_icon_selected;
    }

    public void setNaviBackgroundImage(String naviBackgroundImage) {
        this.naviBackgroundImage = naviBackgroundImage;
    }

    public void setHomeSlideLiveBackgroundImage(String homeSlideLiveBackgroundImage) {
        this.homeSlideLiveBackgroundImage = homeSlideLiveBackgroundImage;
    }

    public void setHomeClassifyBackgroundImage(String homeClassifyBackgroundImage) {
        this.homeClassifyBackgroundImage = homeClassifyBackgroundImage;
    }

    public void setTabbar_shortvideo_icon_unselected(String tabbar_shortvideo_icon_unselected) {
        this.tabbar_shortvideo_icon_unselected = tabbar_shortvideo_icon_unselected;
    }

    public void setHomeSearchBarOutsideBackgroundColor(String homeSearchBarOutsideBackgroundColor) {
        this.homeSearchBarOutsideBackgroundColor = homeSearchBarOutsideBackgroundColor;
    }

    public void setTabbarBackgroundImage(String tabbarBackgroundImage) {
        this.tabbarBackgroundImage = tabbarBackgroundImage;
    }

    /**
     * The selected and unselected tabbar title colors are separate fields, and setting one does
     * not fill in the other, so the unselected color stays null until it is set.
     */
    public void setTabbarTitleTextColorSelected(String tabbarTitleTextColorSelected) {
        this.tabbarTitleTextColorSelected = tabbarTitleTextColorSelected;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each value is set in
     * its own statement.
     */
    public void setHomeSearchBarIcon(String homeSearchBarIcon) {
        this.homeSearchBarIcon = homeSearchBarIcon;
    }
}
