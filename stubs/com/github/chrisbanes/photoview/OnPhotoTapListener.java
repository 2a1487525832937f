// Replacement for PhotoView (not served by any registry), written from the app's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * A tap on the photo; x and y are the tap's place in the shown image as fractions (0..1) of its
 * width and height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
