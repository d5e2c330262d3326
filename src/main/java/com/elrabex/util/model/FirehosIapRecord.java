package com.elrabex.util.model;

public class FirehosIapRecord extends FirehoseRecord {
    public String prices;
    public String currency_code;
    public String order_id;
    public String product_id;
}
