/*
 * Holds only string key constants whose values equal their own names: one set for the outbound leg
 * and a parallel set suffixed "Inbond" for the return leg. The class has no instance state.
 */
package com.solvotia.airindia.model;

public class TiketDetail {

    public static String isRoundtrip="isRoundtrip";
    public static String passengerNumber="passengerNumber";
    public static String name="name";
    public static String pnr="pnr";
    public static String email="email";
    public static String srcCity="srcCity";
    public static String destCity="destCity";
    public static String srcCode="srcCode";
    public static String destCode="destCode";
    public static String departureDate="departureDate";
    public static String departureTime="departureTime";
    public static String arrivalDate="arrivalDate";
    public static String arrivalTime="arrivalTime";
    public static String flightNumber="flightNumber";
    public static String stopTime="stopTime";
    public static String totalPrice="totalPrice";

    /**
     * Return-leg keys mirror the outbound keys with "Inbond" appended; isRoundtrip,
     * passengerNumber, name, pnr and email have no return-leg counterpart.
     */
    public static String srcCityInbond="srcCityInbond";
    public static String destCityInbond="destCityInbond";
    public static String srcCodeInbond="srcCodeInbond";
    public static String destCodeInbond="destCodeInbond";
    public static String departureDateInbond="departureDateInbond";
    public static String departureTimeInbond="departureTimeInbond";
    public static String arrivalDateInbond="arrivalDateInbond";
    public static String arrivalTimeInbond="arrivalTimeInbond";
    public static String flightNumberInbond="flightNumberInbond";
    public static String stopTimeInbond="stopTimeInbond";
    public static String totalPriceInbond="totalPriceInbond";




}
