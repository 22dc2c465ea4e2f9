package com.renmevik.tingche.bocking.state;

/**
 * Which image grid of the space form the user tapped last (1 the space images, 2 the photos); the picked images
 * join that grid.
 */
public class PickerState {
    public static int current;
}
