/*
 * Declares an empty class whose no-argument constructor is marked for injection, so a container
 * can create it.
 */
package com.renmevik.base.event

import javax.inject.Inject

class NetworkChangeEvent @Inject constructor() {
}
