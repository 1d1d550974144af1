/*
 * Stand-in for the Facebook SDK's HttpMethod: the method of a Graph request.
 */
package com.facebook;

public enum HttpMethod {
    /**
     * The SDK also has POST and DELETE; only GET exists here.
     */
    GET
}
