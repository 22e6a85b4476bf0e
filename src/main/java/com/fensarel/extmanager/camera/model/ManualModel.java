package com.fensarel.extmanager.camera.model;

/**
 * One video recording entry of TCameraManager.getManualList: camera id, name ("" for none) and url.
 */
public class ManualModel {

    private final String id;
    private final String name;
    private final String url;

    public ManualModel(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
