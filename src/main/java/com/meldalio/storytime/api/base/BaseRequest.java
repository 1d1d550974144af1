/*
 * Empty supertype that every request class here extends; it declares no members.
 */
package com.meldalio.storytime.api.base;

public class BaseRequest {
}
