/*
 * Tests NovaOrder's JSON mapping and Lombok methods without a database. A fixed two-item order is
 * turned into a tree to check property names and omissions, round-tripped through text, then
 * printed and hashed.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aa.nova.auth.admin.configuration.util.aa.dos.NovaProductDO;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class OrderJsonTest {
   /**
    * The list is set before items are added because addNovaOrderDetail needs it. Every call yields
    * equal data, which the hash check relies on.
    */
   private static NovaOrder orderWithItems() {
      NovaOrder order = new NovaOrder();
      order.setOrderItems(new ArrayList<>());
      order.setOrderDate(Date.from(Instant.parse("2026-12-17T10:15:30Z")));
      order.setNovaCustomerProfile(new NovaCustomerProfile());
      order.setRecurringOrder(true);
      for (String name : List.of("Tea", "Honey")) {
         NovaOrderDetail item = new NovaOrderDetail();
         item.setItemName(name);
         item.setProductName(name);
         item.setNovaProductDO(new NovaProductDO());
         item.getNovaProductDO().setProductName(name);
         order.addNovaOrderDetail(item);
      }
      return order;
   }

   @Test
   void writesAndReadsAnOrderWithItems() throws Exception {
      ObjectMapper mapper = new ObjectMapper();
      NovaOrder order = orderWithItems();
      // The date must be written as ISO-8601 UTC text rather than a number. The profile must be
      // left out even though it is set, and the flag must be named isRecurringOrder.
      JsonNode json = mapper.valueToTree(order);
      assertEquals("2026-12-17T10:15:30Z", json.get("orderDate").asText());
      assertFalse(json.has("novaCustomerProfile"));
      assertTrue(json.get("isRecurringOrder").asBoolean());
      JsonNode item = json.get("orderItems").get(0);
      // Items must not write their link back to the order; otherwise writing would run order,
      // item, order without end.
      assertFalse(item.has("novaOrder"));
      assertEquals("Tea", item.get("productName").asText());
      assertEquals("Tea", item.get("novaProductDO").get("productName").asText());

      NovaOrder back = mapper.readValue(mapper.writeValueAsString(order), NovaOrder.class);
      assertEquals(order.getOrderDate(), back.getOrderDate());
      assertTrue(back.isRecurringOrder());
      assertEquals(order.getOrderItems(), back.getOrderItems());
      // Missing fields keep their defaults, so an empty object yields a deliveryInvoiceAmmount of
      // 0.
      assertEquals(0, mapper.readValue("{}", NovaOrder.class).getDeliveryInvoiceAmmount());
   }

   @Test
   void printsAndHashesAnOrderLinkedToItsItems() {
      NovaOrder order = orderWithItems();
      String text = order.toString();
      assertTrue(text.contains("itemName=Tea") && text.contains("itemName=Honey"), text);
      // Two separately built but identical orders must hash alike, so the hash depends on
      // contents, not on object identity.
      assertEquals(orderWithItems().hashCode(), order.hashCode());
   }
}
