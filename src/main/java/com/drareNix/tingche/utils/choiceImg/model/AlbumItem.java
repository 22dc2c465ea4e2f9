package com.drareNix.tingche.utils.choiceImg.model;

/**
 * One picture folder: its path, how many pictures it holds and the picture shown for it.
 */
public class AlbumItem {

    private String dirName;
    private int count;
    private String coverPath;

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
