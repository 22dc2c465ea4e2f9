// Stand-in for PictureSelector 2.x com.luck.picture.lib.engine.ImageEngine (2.x API not served): the image loader the
// app hands to the picker.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
