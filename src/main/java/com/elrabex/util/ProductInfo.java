package com.elrabex.util;

class ProductInfo {
    String productId;
    String currencyCode;
    float price;
    String title;

    ProductInfo(String productId, String currencyCode, float price, String title) {
        this.productId = productId;
        this.currencyCode = currencyCode;
        this.price = price;
        this.title = title;
    }
}
