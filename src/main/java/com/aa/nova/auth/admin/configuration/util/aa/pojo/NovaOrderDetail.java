/*
 * Maps one row of the nova_order_detail table, an order line with quantities and prices, linked
 * many-to-one to its order, product, address and history rows. Product, order and address links
 * load lazily on first access; the three history links load eagerly with the detail and become
 * null when the referenced row is missing. When serializing, Jackson skips the order, product and
 * both packaging history links. Transient fields carry extra ids, a name and a NovaProductDO that
 * are never written to the table.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import com.aa.nova.auth.admin.configuration.util.aa.dos.NovaProductDO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * The Class NovaOrderDetail.
 */
@Data
@ToString
@Entity
@Table(name = "nova_order_detail")
@NamedQuery(name = "NovaOrderDetail.findAll", query = "SELECT n FROM NovaOrderDetail n")
@JsonIgnoreProperties(value = { "novaOrder", "orderItems", "novaOrderDetails", "novaProduct",
		"novaProductPackagingHistory", "novaPackageImageHistory" })
public class NovaOrderDetail implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	// Hibernate's increment strategy assigns the next id from the highest value it has read from
	// the table, counting up in memory from there.
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(unique = true, nullable = false, precision = 10, name = "orderdetailid")
	private long orderDetailID;

	@Column(name = "quantity")
	private BigDecimal quantity;

	@Column(name = "itemid")
	private long itemId;

	@Column(name = "skuid")
	private String skuId;

	@Column(name = "itemname")
	private String itemName;

	@Column(name = "itemunitprice")
	private BigDecimal itemUnitPrice;

	@Column(name = "itemquantity")
	private long itemQuantity;

	// Stored as given: nothing in this class derives it from quantity and unit price.
	@Column(name = "totalprice")
	private BigDecimal totalPrice;

	// Persist and merge of a detail carry on to its order, and likewise for the other associations
	// below. Removal does not, as other rows may use them.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@JoinColumn(name = "orderid")
	@JsonIgnoreProperties(value = { "orderItems" })
	@ToString.Exclude
	@EqualsAndHashCode.Exclude
	private NovaOrder novaOrder;

	// Lazily loaded, so it is only read on access while the session is open.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@JoinColumn(name = "productid")
	@JsonIgnoreProperties(value = { "novaOrderDetails" })
	private NovaProduct novaProduct;

	// With NotFoundAction.IGNORE, a producthisid that points at no row yields null here rather
	// than a load error.
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@NotFound(action = NotFoundAction.IGNORE)
	@JoinColumn(name = "producthisid")
	private NovaProductHistory novaProductHistory;

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@JoinColumn(name = "id")
	@JsonIgnoreProperties(value = { "novaOrderDetails" })
	private NovaAddress address;

	// Lombok also puts @Transient on the generated getter, so the provider skips it under property
	// access as well as field access.
	@Getter(onMethod = @__(@Transient))
	@Setter
	@Transient
	private NovaProductDO novaProductDO;

	// Eager and null-tolerant like the product history link; the class-level Jackson setting
	// already leaves this field out of JSON.
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@NotFound(action = NotFoundAction.IGNORE)
	@JoinColumn(name = "productpackagehisid")
	@JsonIgnoreProperties(value = { "novaProductPackagingHistory" })
	NovaProductPackagingHistory novaProductPackagingHistory;

	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@NotFound(action = NotFoundAction.IGNORE)
	@JsonIgnoreProperties(value = { "novaOrderDetails" })
	@JoinColumn(name = "productpackageimagehisid")
	NovaPackageImageHistory novaPackageImageHistory;

	// This and the transient fields below exist only in memory; nothing here fills them from the
	// associations, so callers must set them.
	@Setter
	@Getter
	@Transient
	private BigDecimal productParentId;

	@Setter
	@Getter
	@Transient
	private BigDecimal productId;

	@Setter
	@Getter
	@Transient
	private BigDecimal productHisId;

	@Setter
	@Getter
	@Transient
	private BigDecimal productPackageHisId;

	@Setter
	@Getter
	@Transient
	private BigDecimal productPackageImageHisId;

	@Setter
	@Getter
	@Transient
	private String productName;

}
