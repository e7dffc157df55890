package com.garbelor.api;

public class LoginResponse {
}
