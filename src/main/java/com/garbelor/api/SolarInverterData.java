package com.garbelor.api;

public class SolarInverterData {
}
