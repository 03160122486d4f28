// Stand-in for the GalleryFinal library: one picked photo.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    /**
     * Only the path is kept; the real PhotoInfo also carries an id, width and height.
     */
    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
