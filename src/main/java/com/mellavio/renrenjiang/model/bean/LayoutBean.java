/*
 * Holds a layout as nine named parts, each a nested class with its own box of width, height,
 * origin, top and left. Six parts (nickname, yqnxx, title, cnyqm, start and room) add a color
 * string, an int font and an align string. Avatar, qrcode and poster have the box only. The
 * classes share no supertype, so code that handles the parts alike must handle each class on its
 * own.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Each part field starts null until set, so a layout lacking a part yields null from that getter
 * rather than an empty part.
 */
public class LayoutBean implements Serializable {
    /**
     * Every part type implements Serializable, which Java serialization of a LayoutBean needs
     * because all nine fields are ordinary, non-transient fields.
     */
    private NicknameBean nickname;
    private YqnxxBean yqnxx;
    private TitleBean title;
    private QrcodeBean qrcode;
    private CnyqmBean cnyqm;
    private StartBean start;
    private PosterBean poster;
    private RoomBean room;
    private AvatarBean avatar;

    /**
     * Returns the stored object itself, so changes a caller makes to it show in this layout.
     */
    public NicknameBean getNickname() {
        return nickname;
    }

    /**
     * Keeps the given object itself rather than a copy, so later changes to it show here as well.
     */
    public void setNickname(NicknameBean nickname) {
        this.nickname = nickname;
    }

    public YqnxxBean getYqnxx() {
        return yqnxx;
    }

    public void setYqnxx(YqnxxBean yqnxx) {
        this.yqnxx = yqnxx;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public QrcodeBean getQrcode() {
        return qrcode;
    }

    public void setQrcode(QrcodeBean qrcode) {
        this.qrcode = qrcode;
    }

    public CnyqmBean getCnyqm() {
        return cnyqm;
    }

    public void setCnyqm(CnyqmBean cnyqm) {
        this.cnyqm = cnyqm;
    }

    public StartBean getStart() {
        return start;
    }

    public void setStart(StartBean start) {
        this.start = start;
    }

    public PosterBean getPoster() {
        return poster;
    }

    public void setPoster(PosterBean poster) {
        this.poster = poster;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarBean avatar) {
        this.avatar = avatar;
    }

    /**
     * Box only, with size, origin and position but no color, font or align.
     */
    public static class AvatarBean implements Serializable {
        /**
         * width and height are ints with no unit fixed here, so a part whose size is never set
         * reads as 0 by 0.
         */
        private int width;
        private int height;
        /**
         * origin is a plain string kept beside the numbers; nothing in this class reads or checks
         * it.
         */
        private String origin;
        /**
         * top and left also start at 0, so a part whose position is never set reads as 0, 0.
         */
        private int top;
        private int left;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

    }

    /**
     * Has the same box as AvatarBean plus color, font and align. Its fields and accessors match
     * those of NicknameBean, RoomBean, StartBean, TitleBean and YqnxxBean, but it is a separate
     * class.
     */
    public static class CnyqmBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        /**
         * color is kept as the raw string; nothing here parses it, so a malformed value surfaces
         * only where a caller parses it.
         */
        private String color;
        /**
         * font is an int, so a fractional size cannot be held.
         */
        private int font;
        /**
         * align is a free string, and no set of allowed values is enforced here.
         */
        private String align;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

    }

    /**
     * Has the same eight fields as CnyqmBean, declared with align before color and font; the order
     * of declaration does not change the accessors.
     */
    public static class NicknameBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        /**
         * Stored without any check, like align in every part class.
         */
        private String align;
        private String color;
        private int font;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

    }

    /**
     * Box only, with the same five fields as AvatarBean and QrcodeBean.
     */
    public static class PosterBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        /**
         * Unset numbers stay 0, so an unset value and an explicit 0 cannot be told apart.
         */
        private int left;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

    }

    /**
     * Box only, like PosterBean; it has no fields for color, font or align.
     */
    public static class QrcodeBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

    }

    /**
     * Has the same eight fields as NicknameBean. Its setters store values without bounds, so a
     * negative top or left is kept as given.
     */
    public static class RoomBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        private String align;
        private String color;
        /**
         * An int like every other font field, with no unit fixed in this class.
         */
        private int font;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

    }

    /**
     * Has the same eight fields as NicknameBean and RoomBean, each with a plain getter and setter.
     */
    public static class StartBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        private String align;
        /**
         * Like the other color fields, an unset color stays null rather than falling back to a
         * default.
         */
        private String color;
        private int font;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

    }

    /**
     * Has the same eight fields as CnyqmBean, declared in the same order: color, font, then align.
     */
    public static class TitleBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        private String color;
        private int font;
        /**
         * Stays null until set, as no default alignment is supplied here.
         */
        private String align;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

    }

    /**
     * Has the same eight fields as NicknameBean; yqnxx uses this class and no other part does.
     */
    public static class YqnxxBean implements Serializable {
        private int width;
        private int height;
        private String origin;
        private int top;
        private int left;
        private String align;
        private String color;
        /**
         * Starts at 0 when never set, like every int field in the part classes.
         */
        private int font;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getAlign() {
            return align;
        }

        public void setAlign(String align) {
            this.align = align;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFont() {
            return font;
        }

        public void setFont(int font) {
            this.font = font;
        }

    }
}
