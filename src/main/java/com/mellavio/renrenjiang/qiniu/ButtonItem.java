package com.mellavio.renrenjiang.qiniu;

/**
 * One choice of the beauty panel: its title, its icons (normal and selected) and the effect node
 * it drives.
 */
public class ButtonItem {
    private final String title;
    private final int icon;
    private final int selectedIcon;
    private final Node node;

    public ButtonItem(String title, int icon, int selectedIcon, Node node) {
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.node = node;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public Node getNode() {
        return node;
    }

    /** An effect setting: which effect (id, key) and how strongly (0..1). */
    public static class Node {
        private final int id;
        private final String key;
        private float intensity;

        public Node(int id, String key, float intensity) {
            this.id = id;
            this.key = key;
            this.intensity = intensity;
        }

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public float getIntensity() {
            return intensity;
        }

        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }
    }
}
