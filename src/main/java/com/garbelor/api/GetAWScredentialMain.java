package com.garbelor.api;

public class GetAWScredentialMain {
}
