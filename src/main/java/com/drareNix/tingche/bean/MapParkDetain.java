package com.drareNix.tingche.bean;

/**
 * One entry of a MapParkingList; nothing in the app reads its fields.
 */
@Keep
public class MapParkDetain {
}
