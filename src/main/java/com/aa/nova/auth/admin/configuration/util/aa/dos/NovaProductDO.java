package com.aa.nova.auth.admin.configuration.util.aa.dos;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Product values carried with an order item, not stored.
 */
@Data
public class NovaProductDO implements Serializable {
   private static final long serialVersionUID = 1L;
   private BigDecimal productId;
   private String productName;
}
