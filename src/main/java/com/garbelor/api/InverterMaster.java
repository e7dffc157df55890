/*
 * Plain public holder of product fields, with no JSON key annotations and no behaviour of its own.
 */
package com.garbelor.api;

public class InverterMaster {
    public String productId;
    public String brand;
    public String productName;
    public String productNo;
    public String productType;
    public String status;
    public String createdOn;
}
