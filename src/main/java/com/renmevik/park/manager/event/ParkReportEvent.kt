/*
 * Declares a class with no members, so instances hold no data.
 */
package com.renmevik.park.manager.event

class ParkReportEvent
