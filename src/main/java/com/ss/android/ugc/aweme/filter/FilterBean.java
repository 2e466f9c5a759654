package com.ss.android.ugc.aweme.filter;

/**
 * A filter the user can apply: its id, names, resource id and the folder it is unpacked in.
 */
public class FilterBean {
    private int id;
    private String name;
    private String enName;
    private String resId;
    private String filterFolder;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getResId() {
        return resId;
    }

    public String getFilterFolder() {
        return filterFolder;
    }

    public void setFilterFolder(String filterFolder) {
        this.filterFolder = filterFolder;
    }
}
