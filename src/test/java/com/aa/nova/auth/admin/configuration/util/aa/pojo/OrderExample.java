/*
 * Each input file gets its own entity manager and transaction, so orders commit one at a time. The
 * printing pass then uses one more entity manager, which stays open until all output, including
 * the item count, is written.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stores each order JSON file named on the command line through the unit nova on H2 in memory,
 * then prints every stored order as JSON and the number of stored items.
 */
public class OrderExample {
   public static void main(String[] args) throws Exception {
      // DB_CLOSE_DELAY=-1 keeps the in-memory database alive when connections close, so rows
      // committed per file remain for the final queries.
      EntityManagerFactory emf = Persistence.createEntityManagerFactory("nova",
            Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1"));
      ObjectMapper mapper = new ObjectMapper();
      for (String file : args) {
         NovaOrder order = mapper.readValue(new File(file), NovaOrder.class);
         // Items are taken out and added back one by one through addNovaOrderDetail, which needs a
         // non-null list. A file without items leaves an empty list.
         List<NovaOrderDetail> items = order.getOrderItems();
         order.setOrderItems(new ArrayList<>());
         if (items != null) {
            items.forEach(order::addNovaOrderDetail);
         }
         EntityManager em = emf.createEntityManager();
         em.getTransaction().begin();
         em.persist(order);
         em.getTransaction().commit();
         em.close();
      }
      Hibernate5Module hibernate = new Hibernate5Module();
      // Lazy associations are loaded during writing, which works only while em is open; that is
      // why it is closed after printing.
      hibernate.enable(Hibernate5Module.Feature.FORCE_LAZY_LOADING);
      ObjectMapper printer = new ObjectMapper().registerModule(hibernate);
      EntityManager em = emf.createEntityManager();
      for (NovaOrder order : em.createNamedQuery("NovaOrder.findAll", NovaOrder.class).getResultList()) {
         System.out.println(printer.writerWithDefaultPrettyPrinter().writeValueAsString(order));
      }
      System.out.println("items: " + em.createNamedQuery("NovaOrderDetail.findAll").getResultList().size());
      em.close();
      emf.close();
   }
}
