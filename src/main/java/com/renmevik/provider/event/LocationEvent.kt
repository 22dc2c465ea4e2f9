/*
 * Event with no fields, so only its type carries any information.
 */
package com.renmevik.provider.event

class LocationEvent {
}
