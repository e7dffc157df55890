/*
 * Response type with no fields, so Gson ignores every key in the JSON it reads into it.
 */
package com.garbelor.api;

public class ChangeMObileEmailResponse {
}
