// Replacement for the PhotoPicker library's PhotoPreview, written for this project's callers:
// only its request code.
package me.iwf.photopicker;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;
}
