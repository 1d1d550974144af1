/*
 * Declares no members, so it holds only what BaseResponse provides.
 */
package com.meldalio.storytime.api.response;

import com.meldalio.storytime.api.base.BaseResponse;

public class ForgotPasswordSecondResponse extends BaseResponse
{

}
