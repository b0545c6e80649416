/*
 * Gson model of the order-status reply. The JSON "data" array becomes orders, which stays null if
 * the reply has no such array.
 */
package com.quanorix.orderstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStatusResponse implements Serializable {

   @SerializedName("data")
   private ArrayList<OrderStatus> orders;

   public ArrayList<OrderStatus> getOrders(){
      return orders;
   }

   @Override
   public String toString() {
      return "Response{" +
              "data = '" + orders + '\'' +
              '}';
   }
}
