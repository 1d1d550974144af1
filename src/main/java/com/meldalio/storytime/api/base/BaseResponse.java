/*
 * Empty supertype for response classes; it declares no fields or methods.
 */
package com.meldalio.storytime.api.base;

public class BaseResponse {
}
