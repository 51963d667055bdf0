/*
 * Tests the NovaOrder mapping against H2 in memory, with each test on a fresh database from its
 * own factory. All database work goes through inTransaction, which opens a new entity manager per
 * call, so every find after store reads from the database rather than from cached objects.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.RollbackException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrderPersistenceTest {
   /**
    * Counter behind the database names test0, test1 and so on. It is static because JUnit creates
    * a new instance for each test.
    */
   private static int databases;
   private EntityManagerFactory emf;

   @BeforeEach
   void open() {
      emf = Persistence.createEntityManagerFactory("nova",
            Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:test" + databases++));
   }

   @AfterEach
   void close() {
      emf.close();
   }

   /**
    * Wraps work in begin and commit and closes the manager in finally. If work or commit throws,
    * the exception reaches the caller, as RollbackException for a failed commit.
    */
   private <T> T inTransaction(Function<EntityManager, T> work) {
      EntityManager em = emf.createEntityManager();
      try {
         em.getTransaction().begin();
         T result = work.apply(em);
         em.getTransaction().commit();
         return result;
      } finally {
         em.close();
      }
   }

   /**
    * The id is read right after persist, before commit, because the increment generator assigns it
    * at persist.
    */
   private long store(NovaOrder order) {
      return inTransaction(em -> {
         em.persist(order);
         return order.getId();
      });
   }

   /**
    * Items are named item0, item1 and so on. The list is set first because addNovaOrderDetail
    * fails on a null list.
    */
   private static NovaOrder order(int items) {
      NovaOrder order = new NovaOrder();
      order.setOrderItems(new ArrayList<>());
      for (int i = 0; i < items; i++) {
         NovaOrderDetail item = new NovaOrderDetail();
         item.setItemName("item" + i);
         order.addNovaOrderDetail(item);
      }
      return order;
   }

   @Test
   void storesAnOrderWithItemsAndAddressAndLoadsItBack() {
      NovaOrder order = order(2);
      order.setAddress(new NovaAddress());
      long id = store(order);
      long addressId = order.getAddress().getId();
      // The address was persisted only through the order, and as the first row of an empty table
      // it gets id 1.
      assertEquals(1, addressId);
      assertEquals("[item0, item1]", inTransaction(em -> {
         NovaOrder loaded = em.find(NovaOrder.class, id);
         assertEquals(addressId, loaded.getAddress().getId());
         // The names are sorted because the order of the loaded collection is not fixed.
         return loaded.getOrderItems().stream().map(NovaOrderDetail::getItemName).sorted().toList().toString();
      }));
   }

   @Test
   void namedQueriesListAllOrdersAndItems() {
      store(order(2));
      store(order(1));
      // Two orders holding 2 and 1 items give 2 order rows and 2 + 1 = 3 item rows.
      assertEquals(2, (int) inTransaction(em -> em.createNamedQuery("NovaOrder.findAll").getResultList().size()));
      assertEquals(3, (int) inTransaction(em -> em.createNamedQuery("NovaOrderDetail.findAll").getResultList().size()));
   }

   @Test
   void unlinkedItemStaysWithoutOrder() {
      long id = store(order(2));
      long itemId = inTransaction(em -> {
         NovaOrder loaded = em.find(NovaOrder.class, id);
         // removeNovaOrderDetail returns the removed item. After commit its row remains but no
         // longer points to the order, leaving 2 - 1 = 1 item.
         return loaded.removeNovaOrderDetail(loaded.getOrderItems().get(0)).getOrderDetailID();
      });
      assertNull(inTransaction(em -> em.find(NovaOrderDetail.class, itemId).getNovaOrder()));
      assertEquals(1, (int) inTransaction(em -> em.find(NovaOrder.class, id).getOrderItems().size()));
   }

   @Test
   void removingAnItemOrAnOrderKeepsWhatOtherRowsUse() {
      NovaAddress address = new NovaAddress();
      NovaProduct product = new NovaProduct();
      NovaProductHistory history = new NovaProductHistory();
      NovaOrder first = order(2);
      NovaOrder second = order(1);
      // All three items share one address, product and history, so the removals below must leave
      // those rows in place for the second order.
      for (NovaOrder order : List.of(first, second)) {
         order.setAddress(address);
         order.getOrderItems().forEach(item -> {
            item.setNovaProduct(product);
            item.setNovaProductHistory(history);
            item.setAddress(address);
         });
      }
      inTransaction(em -> {
         em.persist(first);
         em.persist(second);
         return null;
      });
      inTransaction(em -> {
         em.remove(em.find(NovaOrderDetail.class, first.getOrderItems().get(0).getOrderDetailID()));
         return null;
      });
      assertEquals(1, (int) inTransaction(em -> em.find(NovaOrder.class, first.getId()).getOrderItems().size()));
      inTransaction(em -> {
         em.remove(em.find(NovaOrder.class, first.getId()));
         return null;
      });
      NovaOrderDetail kept = inTransaction(em -> em.find(NovaOrder.class, second.getId()).getOrderItems().get(0));
      assertEquals(List.of(address.getId(), product.getId(), history.getId()), List.of(kept.getAddress().getId(),
            kept.getNovaProduct().getId(), kept.getNovaProductHistory().getId()));
   }

   @Test
   void historyThatNamesNoRowLoadsAsNull() {
      store(order(1));
      // Points the item at history id 99, which no row has because no history was stored; loading
      // must give null rather than fail.
      inTransaction(em -> em.createNativeQuery("UPDATE nova_order_detail SET producthisid = ?1")
            .setParameter(1, 99).executeUpdate());
      assertNull(inTransaction(em -> em.createNamedQuery("NovaOrderDetail.findAll", NovaOrderDetail.class)
            .getSingleResult().getNovaProductHistory()));
   }

   @Test
   void nextIdFollowsTheLargestStoredId() {
      inTransaction(em -> em.createNativeQuery("INSERT INTO nova_order (id) VALUES (?1)")
            .setParameter(1, 41).executeUpdate());
      // 41 is inserted directly, so the increment generator continues from it and the next order
      // gets 42.
      assertEquals(42, store(order(0)));
   }

   @Test
   void duplicateSapOrderIdFailsAtCommit() {
      NovaOrder first = order(0);
      first.setSapOrderId("SAP-1");
      store(first);
      NovaOrder second = order(0);
      second.setSapOrderId("SAP-1");
      // A repeated sapOrderId is refused by the database at commit and surfaces as
      // RollbackException from inTransaction.
      assertThrows(RollbackException.class, () -> store(second));
   }

   @Test
   void nullCreationByIsStoredAsNull() {
      long id = store(order(0));
      // Native SQL reads the column itself, so an unset creator is stored as SQL NULL rather than
      // a default.
      assertNull(inTransaction(em -> em.createNativeQuery("SELECT creationby FROM nova_order WHERE id = ?1")
            .setParameter(1, id).getSingleResult()));
   }

   @Test
   void linkingNeedsTheItemListSet() {
      // A new order has no item list until one is set, so adding an item throws.
      assertThrows(NullPointerException.class, () -> new NovaOrder().addNovaOrderDetail(new NovaOrderDetail()));
   }
}
