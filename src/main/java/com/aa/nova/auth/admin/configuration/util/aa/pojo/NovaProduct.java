/*
 * JPA entity for nova_product carrying just its id, with Lombok @Data writing the accessors and
 * value methods.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "nova_product")
@Data
public class NovaProduct implements Serializable {
   private static final long serialVersionUID = 1L;
   /**
    * Increment strategy: the next id is the stored maximum plus one, so with 41 stored the next
    * row gets 42.
    */
   @GenericGenerator(name = "generator", strategy = "increment")
   @Id
   @GeneratedValue(generator = "generator")
   @Column(name = "id")
   private long id;
}
