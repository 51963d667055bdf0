/*
 * JPA entity for one row of the nova_order table, which Jackson also reads and writes as JSON.
 * Lombok's @Data adds equals, hashCode and toString, while the accessors below are written out by
 * hand. The line items are a lazy one-to-many collection whose rows point back to this order.
 * addNovaOrderDetail and removeNovaOrderDetail keep both sides of that link in step. The delivery
 * address is a lazy many-to-one reference, so lazy fields must be read while the persistence
 * session is still open.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * The findAll named query returns every order with no filter or ordering. The class-level ignore
 * list drops novaOrders and novaCustomerProfile from JSON in both directions, so the customer
 * profile never appears in output or input.
 */
@Entity
@Table(name = "nova_order")
@NamedQueries({@NamedQuery(name = "NovaOrder.findAll", query = "SELECT n FROM NovaOrder n")})
@JsonIgnoreProperties(value = {"novaOrders", "novaCustomerProfile"})
@Data
public class NovaOrder implements Serializable {
   private static final long serialVersionUID = 1L;
   // With Hibernate's increment strategy, Hibernate reads the highest existing id from the table
   // and counts up from it in memory. The primitive long reads 0 on an order that has not been
   // saved yet.
   @GenericGenerator(
         name = "generator",
         strategy = "increment")
   @Id
   @GeneratedValue(generator = "generator")
   @Column(unique = true, nullable = false, precision = 10, name = "id")
   private long Id;

   // This string is separate from the numeric primary key above, and nothing in this class derives
   // one from the other.
   @Column(name = "orderid")
   private String orderId;
   @Column(name = "orderchannel")
   private String orderChannel;

   // columnDefinition shapes only the schema that Hibernate generates. The stated default is used
   // by the database only when an insert leaves the column out.
   @Column(name = "creationby", columnDefinition = "Decimal(10,2) default '0.00'")
   private BigDecimal creationBy;
   // TIMESTAMP keeps both the date and the time of day. Date fields without @JsonFormat follow the
   // mapper's default date handling.
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "creationmoment")
   private Date creationMoment;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "delieverydate")
   private Date delieveryDate;
   @Column(name = "discount")
   private BigDecimal discount;
   @Column(name = "discountifany")
   private BigDecimal discountIfAny;
   @Column(name = "drivername")
   private String driverName;
   @Column(name = "iscancel")
   private BigDecimal isCancel;
   // Written as a string of the form date, 'T', time to the second and an ISO zone offset. Unless
   // the mapper sets another zone, Jackson formats in UTC, so the offset prints as Z.
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "orderdate")
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssX")
   private Date orderDate;
   @Column(name = "orderstatus")
   private String orderStatus;

   @Column(name = "deliverypersonname")
   private String deliveryPersonName;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "deliverydispatchdate")
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssX")
   private Date deliveryDispatchDate;
   @Column(name = "deliveryinvoicenumber")
   private String deliveryInvoiceNumber;
   // A primitive, so a new order holds 0 here rather than null.
   @Column(name = "deliveryinvoiceamount")
   private long deliveryInvoiceAmmount;
   @Column(name = "escalationlevel")
   private String escalationLevel;
   @Column(name = "baserecurringorderid")
   private String baseRecurringOrderId;
   @Column(name = "customermobilenumber")
   private String customerMobileNumber;
   @Column(name = "rating")
   private String rating;
   @Column(name = "totalnumberofitems")
   private long totalNumberOfItems;
   @Column(name = "totalcost")
   private BigDecimal totalCost;

   // The Java name differs from the column name recurringorderfrequency.
   @Column(name = "recurringorderfrequency")
   private long recurringFrequency;

   // Kept as text, while totalCost is a BigDecimal. No code here converts between the two or
   // checks that they agree.
   @Column(name = "totalamount")
   private String totalAmount;
   @Column(name = "updatedby")
   private BigDecimal updatedBy;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "updatedmoment")
   private Date updatedMoment;
   // A plain numeric column. Nothing in this class copies it into novaCustomerProfile or back.
   @Column(name = "customerprofileid")
   private BigDecimal customerprofileid;

   // Pins the JSON name to isRecurringOrder. Otherwise Jackson's bean naming would derive
   // recurringOrder from the isRecurringOrder() and setRecurringOrder accessors.
   @Column(name = "isrecurringorder")
   @JsonProperty("isRecurringOrder")
   private boolean isRecurringOrder;

   private NovaCustomerProfile novaCustomerProfile;

   // Loaded on first access, so the session must still be open. Removal is not passed on, as other
   // rows may use the address.
   @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
   @JoinColumn(name = "addressid")
   @JsonIgnoreProperties("novaOrders")
   private NovaAddress address;


   // The novaOrder field on each NovaOrderDetail owns the foreign key. Cascade ALL passes persist,
   // merge and remove from the order on to its details. The ignore entry keeps each detail from
   // writing its order back into JSON, which would otherwise loop.
   @OneToMany(mappedBy = "novaOrder", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
   @JsonIgnoreProperties("novaOrder")
   private List<NovaOrderDetail> orderItems;

   // The unique constraint makes the database reject a second order that carries the same value.
   // The same applies to sapOrderId below.
   @Column(name = "SapObjectId", unique = true)
   private String sapObjectId;

   @Column(name = "SapOrderId", unique = true)
   private String sapOrderId;

   // Lombok skips any method already present, so this hand-written accessor and those below take
   // the place of the ones @Data would generate.
   public BigDecimal getCreationBy() {
      return creationBy;
   }

   public void setCreationBy(BigDecimal creationBy) {
      this.creationBy = creationBy;
   }

   public Date getCreationMoment() {
      return creationMoment;
   }

   public void setCreationMoment(Date creationMoment) {
      this.creationMoment = creationMoment;
   }

   public Date getDelieveryDate() {
      return delieveryDate;
   }

   public void setDelieveryDate(Date delieveryDate) {
      this.delieveryDate = delieveryDate;
   }

   public BigDecimal getDiscount() {
      return discount;
   }

   public void setDiscount(BigDecimal discount) {
      this.discount = discount;
   }

   public BigDecimal getDiscountIfAny() {
      return discountIfAny;
   }

   public void setDiscountIfAny(BigDecimal discountIfAny) {
      this.discountIfAny = discountIfAny;
   }

   public String getDriverName() {
      return driverName;
   }

   public void setDriverName(String driverName) {
      this.driverName = driverName;
   }

   public BigDecimal getIsCancel() {
      return isCancel;
   }

   public void setIsCancel(BigDecimal isCancel) {
      this.isCancel = isCancel;
   }

   public Date getOrderDate() {
      return orderDate;
   }

   public void setOrderDate(Date orderDate) {
      this.orderDate = orderDate;
   }

   public String getOrderStatus() {
      return orderStatus;
   }

   public void setOrderStatus(String orderStatus) {
      this.orderStatus = orderStatus;
   }


   public String getRating() {
      return rating;
   }

   public void setRating(String rating) {
      this.rating = rating;
   }


   public long getRecurringFrequency() {
      return recurringFrequency;
   }

   public void setRecurringFrequency(long recurringFrequency) {
      this.recurringFrequency = recurringFrequency;
   }

   public String getTotalAmount() {
      return totalAmount;
   }

   public void setTotalAmount(String totalAmount) {
      this.totalAmount = totalAmount;
   }

   public BigDecimal getUpdatedBy() {
      return updatedBy;
   }

   public void setUpdatedBy(BigDecimal updatedBy) {
      this.updatedBy = updatedBy;
   }

   public Date getUpdatedMoment() {
      return updatedMoment;
   }

   public void setUpdatedMoment(Date updatedMoment) {
      this.updatedMoment = updatedMoment;
   }

   public NovaCustomerProfile getNovaCustomerProfile() {
      return novaCustomerProfile;
   }

   public void setNovaCustomerProfile(NovaCustomerProfile novaCustomerProfile) {
      this.novaCustomerProfile = novaCustomerProfile;
   }

   public NovaAddress getAddress() {
      return address;
   }

   public void setAddress(NovaAddress address) {
      this.address = address;
   }

   // This pair and getOrderItems/setOrderItems both read and write the same orderItems field.
   // Jackson therefore sees novaOrderDetails and orderItems as two properties over one list.
   public List<NovaOrderDetail> getNovaOrderDetails() {
      return orderItems;
   }

   public void setNovaOrderDetails(List<NovaOrderDetail> novaOrderDetails) {
      this.orderItems = novaOrderDetails;
   }

   // Appends the detail to the list and then sets its back-reference, since the detail's side
   // carries the foreign key. Without the second step the saved detail row would not link to this
   // order. The list must already be set, or the add throws NullPointerException. The same detail
   // added twice is held twice.
   public NovaOrderDetail addNovaOrderDetail(NovaOrderDetail novaOrderDetail) {
      getNovaOrderDetails().add(novaOrderDetail);
      novaOrderDetail.setNovaOrder(this);

      return novaOrderDetail;
   }

   // List.remove matches by equals and drops only the first match. The back-reference is cleared
   // even when the detail was not in the list, and the same instance is returned either way.
   public NovaOrderDetail removeNovaOrderDetail(NovaOrderDetail novaOrderDetail) {
      getNovaOrderDetails().remove(novaOrderDetail);
      novaOrderDetail.setNovaOrder(null);
      return novaOrderDetail;
   }

   // The field is named Id with a capital I, so this getter and setter refer to it directly.
   public long getId() {
      return Id;
   }

   public void setId(long id) {
      Id = id;
   }

   public String getOrderId() {
      return orderId;
   }

   public void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public String getOrderChannel() {
      return orderChannel;
   }

   public void setOrderChannel(String orderChannel) {
      this.orderChannel = orderChannel;
   }


   public String getDeliveryPersonName() {
      return deliveryPersonName;
   }

   public void setDeliveryPersonName(String deliveryPersonName) {
      this.deliveryPersonName = deliveryPersonName;
   }


   public Date getDeliveryDispatchDate() {
      return deliveryDispatchDate;
   }

   public void setDeliveryDispatchDate(Date deliveryDispatchDate) {
      this.deliveryDispatchDate = deliveryDispatchDate;
   }


   public String getDeliveryInvoiceNumber() {
      return deliveryInvoiceNumber;
   }

   public void setDeliveryInvoiceNumber(String deliveryInvoiceNumber) {
      this.deliveryInvoiceNumber = deliveryInvoiceNumber;
   }


   public long getDeliveryInvoiceAmmount() {
      return deliveryInvoiceAmmount;
   }

   public void setDeliveryInvoiceAmmount(long deliveryInvoiceAmmount) {
      this.deliveryInvoiceAmmount = deliveryInvoiceAmmount;
   }


   public String getEscalationLevel() {
      return escalationLevel;
   }

   public void setEscalationLevel(String escalationLevel) {
      this.escalationLevel = escalationLevel;
   }


   public String getBaseRecurringOrderId() {
      return baseRecurringOrderId;
   }

   public void setBaseRecurringOrderId(String baseRecurringOrderId) {
      this.baseRecurringOrderId = baseRecurringOrderId;
   }


   public String getCustomerMobileNumber() {
      return customerMobileNumber;
   }

   public void setCustomerMobileNumber(String customerMobileNumber) {
      this.customerMobileNumber = customerMobileNumber;
   }


   public long getTotalNumberOfItems() {
      return totalNumberOfItems;
   }

   public void setTotalNumberOfItems(long totalNumberOfItems) {
      this.totalNumberOfItems = totalNumberOfItems;
   }


   public BigDecimal getTotalCost() {
      return totalCost;
   }

   public void setTotalCost(BigDecimal totalCost) {
      this.totalCost = totalCost;
   }


   public BigDecimal getCustomerprofileid() {
      return customerprofileid;
   }

   public void setCustomerprofileid(BigDecimal customerprofileid) {
      this.customerprofileid = customerprofileid;
   }

   public List<NovaOrderDetail> getOrderItems() {
      return orderItems;
   }

   public void setOrderItems(List<NovaOrderDetail> orderItems) {
      this.orderItems = orderItems;
   }

   // Paired with setRecurringOrder, so bean tools read this boolean as a property named
   // recurringOrder.
   public boolean isRecurringOrder() {
      return isRecurringOrder;
   }

   public void setRecurringOrder(boolean isRecurringOrder) {
      this.isRecurringOrder = isRecurringOrder;
   }

   // Returns the value mapped to the unique SapObjectId column, or null when none has been set.
   public String getSapObjectId() {
      return sapObjectId;
   }

   public void setSapObjectId(String sapObjectId) {
      this.sapObjectId = sapObjectId;
   }

   public String getSapOrderId() {
      return sapOrderId;
   }

   public void setSapOrderId(String sapOrderId) {
      this.sapOrderId = sapOrderId;
   }
}
