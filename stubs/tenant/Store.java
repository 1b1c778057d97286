// Stands in for the tenant API server (the maker's back end behind sorting/repository/Api.java): the
// server's state, seeded from seed.json, and the rules by which its 44 endpoints answer and write.
package tenant;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * In-memory state of one tenant. Sell order lines are the sorting task lines ("sorting products"): each
 * has a planned quantity, a completed quantity and a status (0 not sorted, 1 finished, 2 partly
 * finished). Sorting saves, pre-sorted and split portions leave sorting records. A sorting task is one
 * warehouse and one delivery date, with the id "warehouseId_date".
 */
class Store {

    private static final Gson GSON = new Gson();
    private static final List<String> STATUS = Arrays.asList("UNFINISHED", "FINISHED", "PARTLY_FINISHED");
    private static final int PRE_SORTING = 4, SPLIT = 5;

    /** Thrown for a request the server refuses; the message goes back to the app. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private JsonObject seed;
    private List<JsonObject> lines;
    private List<JsonObject> records;
    private Map<String, String> sortings;
    private int nextId;

    Store() {
        reset();
    }

    /** Back to the seed: order days become dates counted from today, every line unsorted. */
    synchronized void reset() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        lines = new ArrayList<>();
        records = new ArrayList<>();
        sortings = new HashMap<>();
        nextId = 1;
        for (JsonObject order : list(seed.get("orders"))) {
            String date = LocalDate.now().plusDays(order.get("day").getAsInt()).toString();
            order.addProperty("deliveryDate", date);
            order.addProperty("deliveryStartTime", date + " " + s(order, "time"));
            int n = 0;
            for (JsonObject line : list(order.get("lines"))) {
                line.addProperty("sortingProdId", s(order, "sellOrderId") + "-" + ++n);
                line.addProperty("sellOrderProductId", s(line, "sortingProdId"));
                line.addProperty("sortingId", s(order, "warehouseId") + "_" + date);
                line.addProperty("orderRemark", s(order, "remark"));
                for (String key : new String[]{"sellOrderId", "customerId", "customerEmployeeId", "orderAttributeId",
                        "warehouseId", "deliveryDate", "deliveryStartTime"}) {
                    line.add(key, order.get(key));
                }
                sort(line, BigDecimal.ZERO, 0, null);
                lines.add(line);
            }
        }
    }

    /** The reply envelope for one request; e.g. route "GET /w/sortingBasket/list". */
    synchronized JsonObject answer(String route, Map<String, String> p, String token) {
        JsonObject employee = token == null ? null : find(seed.get("employees"), "token", token);
        if (employee == null && !route.equals("POST /guest/login")) {
            return obj("code", 401, "msg", "Your login has expired, please log in again");
        }
        try {
            return obj("code", 200, "msg", "success", "data", route(route, p, employee));
        } catch (Refusal refusal) {
            return obj("code", 500, "msg", refusal.getMessage());
        }
    }

    private Object route(String route, Map<String, String> p, JsonObject e) {
        String warehouse = s(e, "warehouseId");
        JsonObject settings = seed.getAsJsonObject("settings");
        switch (route) {
            case "POST /guest/login":
                return login(p);
            case "POST /user/logout":
                e.add("token", null);
                return null;
            case "POST /employee/updatePassWord":
                refuseIf(!Objects.equals(p.get("oldPassWord"), s(e, "passWord")), "The old password is wrong");
                e.addProperty("passWord", p.get("newPassWord"));
                return user(e);
            case "GET /product/unit/weightList":
                return seed.get("units");
            case "GET /setting/group/commonList":
                return seed.getAsJsonObject("settingGroups").get(p.get("settingGroup"));
            case "GET /warehouse/currentEmployeeWarehouseList":
                return filter(seed.get("warehouses"), w -> ids(e.get("warehouseIds").toString()).contains(s(w, "warehouseId")));
            case "GET /warehouse/getCurrentWarehouse":
                return find(seed.get("warehouses"), "warehouseId", warehouse);
            case "POST /warehouse/change":
                refuseIf(!ids(e.get("warehouseIds").toString()).contains(p.get("warehouseId")), "You have no access to this warehouse");
                e.addProperty("warehouseId", p.get("warehouseId"));
                return null;
            case "GET /w/sorting/getIfNotExistCreateByDeliveryDateBatch":
                return ids(p.get("deliveryDates")).stream().map(date -> sorting(warehouse + "_" + date, date, warehouse)).collect(Collectors.toList());
            case "GET /setting/getUsePCSortingLabelSetting":
                return settings.get("usePCSortingLabel");
            case "GET /w/sortingLabelTemplate/list":
                return seed.get("labelTemplates");
            case "POST /w/prodSetting/listBySkus": {
                JsonObject ranges = new JsonObject();
                for (JsonObject range : filter(seed.get("ranges"), r -> ids(p.get("productSkuIds")).contains(s(r, "productSkuId")))) {
                    ranges.add(s(range, "productSkuId"), merge(range, obj("warehouseId", warehouse)));
                }
                return ranges;
            }
            case "GET /w/sortingProd/getWarehouseSortingProductStats":
                return stats(lines(p));
            case "GET /w/sortingData/prepareList":
                return page(records(p, PRE_SORTING, warehouse), p);
            case "GET /w/sortingData/splitList":
                return page(records(p, SPLIT, warehouse), p);
            case "GET /app/isProductSplit":
                return settings.get("productSplit");
            case "GET /w/sortingData/splitBomlist":
                return boms(p, warehouse);
            case "POST /w/sortingData/saveSplit": {
                JsonObject bom = filter(seed.get("boms"), b -> find(b.get("materials"), "bomMaterialId", p.get("bomMaterialId")) != null)
                        .stream().findFirst().orElseThrow(() -> new Refusal("No such BOM material"));
                JsonObject material = find(bom.get("materials"), "bomMaterialId", p.get("bomMaterialId"));
                JsonObject record = record(e, null, s(material, "materialProductSkuId"), p.get("actualQuantity"), SPLIT);
                record.addProperty("productSkuId", s(bom, "productSkuId"));
                record.addProperty("sortingQuantity", p.get("actualQuantity"));
                return Collections.singletonList(s(record, "sortingDataId"));
            }
            case "GET /w/preSorting/preSortingList":
                return tree(lines(with(p, "warehouseId", warehouse)), "preSortingList", (category, ls) -> merge(category, obj("productSkuList", skus(ls))));
            case "POST /w/sortingProd/listProductSkuSortingInfo":
                return ids(p.get("productSkuIds")).stream().map(id -> sku(id, lines(with(p, "warehouseId", warehouse)))).collect(Collectors.toList());
            case "GET /w/sortingData/prepareListCombine": {
                List<JsonObject> ls = lines(with(p, "warehouseId", warehouse));
                List<JsonObject> open = filter(ls, l -> status(l) != 1);
                return obj("stats", obj("count", ls.size(), "completedCount", ls.size() - open.size(), "unfinishedCount", open.size(),
                        "quantity", sum(ls, "plannedQuantity"), "completedQuantity", sum(ls, "completedQuantity"),
                        "unfinishedQuantity", sum(open, "plannedQuantity")), "pageInfo", page(records(p, PRE_SORTING, warehouse), p));
            }
            case "POST /w/sortingData/savePrepare": {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < Integer.parseInt(p.get("count")); i++) {
                    ids.add(portion(e, p.get("productSkuId"), p.get("actualQuantity")));
                }
                return ids;
            }
            case "POST /w/sortingData/invalid": {
                JsonObject record = find(records, "sortingDataId", p.get("sortingDataId"));
                refuseIf(record == null, "No such sorting record");
                records.remove(record);
                JsonObject line = find(lines, "sortingProdId", s(record, "sortingProdId"));
                if (line != null) {
                    sort(line, BigDecimal.ZERO, 0, null);
                }
                return null;
            }
            case "GET /w/sortingBasket/list":
                return seed.get("baskets");
            case "POST /w/sortingBasket/save": {
                String id;
                do {
                    id = "B" + nextId++;
                } while (find(seed.get("baskets"), "sortingBasketId", id) != null);
                seed.getAsJsonArray("baskets").add(basket(id, p));
                return null;
            }
            case "POST /w/sortingBasket/update": {
                JsonObject basket = basket(p.get("sortingBasketId"));
                basket(s(basket, "sortingBasketId"), p).entrySet().forEach(en -> basket.add(en.getKey(), en.getValue()));
                return null;
            }
            case "POST /w/sortingBasket/delete":
                seed.getAsJsonArray("baskets").remove(basket(p.get("sortingBasketId")));
                return null;
            case "GET /order/searchSellOrderIds":
                return filter(seed.get("orders"), o -> warehouse.equals(s(o, "warehouseId"))
                        && s(o, "deliveryStartTime").compareTo(p.get("deliveryStartBeginTime")) >= 0
                        && s(o, "deliveryStartTime").compareTo(p.get("deliveryStartEndTime")) <= 0)
                        .stream().map(o -> s(o, "sellOrderId")).collect(Collectors.toList());
            case "GET /setting/sorting/getCustomSortingField":
                return s(settings, "customSortingField");
            case "GET /w/skuGroup/list":
                return list(seed.get("skuGroups")).stream().map(this::skuGroup).collect(Collectors.toList());
            case "GET /setting/sorting/getSortingSetting":
                return settings.get("sortingSetting");
            case "POST /setting/sorting/setCustomSortingField":
                settings.addProperty("customSortingField", p.get("json"));
                return null;
            case "POST /w/sortingProd/infoByProduct":
            case "POST /w/sortingProd/infoByProductToApp":
                return slice(products(lines(p), "true".equals(p.get("needSellOrderDetail"))), p);
            case "GET /w/sortingProd/listByMyCustomerGroup":
                return page(customers(lines(p)), p);
            case "POST /w/sortingData/save": {
                JsonObject line = line(p.get("sortingProdId"));
                sort(line, n(line, "completedQuantity").add(new BigDecimal(p.get("actualQuantity"))),
                        Boolean.parseBoolean(p.get("sortingComplete")) ? 1 : 2, e);
                line.addProperty("uncompletedQuantity", p.get("uncompletedQuantity"));
                JsonObject record = record(e, line, s(line, "productSkuId"), p.get("actualQuantity"), Integer.parseInt(p.get("sortingWay")));
                return merge(saved(record), obj("unfinishedCount", String.valueOf(
                        filter(lines, l -> s(l, "sortingId").equals(s(line, "sortingId")) && status(l) != 1).size())));
            }
            case "GET /w/sortingProd/listSortingProdFullCategorys":
                return tree(lines(p), "children", (category, ls) -> merge(category, obj("children", new JsonArray())));
            case "GET /delivery/line/list":
                return page(filter(seed.get("deliveryLines"), l -> in(p, "warehouseId", s(l, "warehouseId")) && in(p, "status", s(l, "statusId")))
                        .stream().map(l -> merge(l, obj("warehouse", find(seed.get("warehouses"), "warehouseId", s(l, "warehouseId")),
                                "customerCount", filter(seed.get("customers"), c -> s(l, "lineId").equals(s(c, "lineId"))).size())))
                        .collect(Collectors.toList()), p);
            case "POST /w/sortingProd/infoByProductListToApp":
                return group(lines(p), l -> s(sku(l), "secondCategoryId")).entrySet().stream().map(category -> obj(
                        "subProductCategory", category(category.getKey()), "products", products(category.getValue(), true)))
                        .collect(Collectors.toList());
            case "POST /w/sortingData/saveBatch": {
                JsonArray succeeded = new JsonArray();
                List<String> failed = new ArrayList<>();
                for (JsonObject item : list(JsonParser.parseString(p.get("dataJson")))) {
                    JsonObject line = find(lines, "sortingProdId", s(item, "sortingProdId"));
                    if (line == null) {
                        failed.add(s(item, "sortingProdId"));
                        continue;
                    }
                    sort(line, n(item, "actualQuantity"), 1, e);
                    succeeded.add(saved(record(e, line, s(line, "productSkuId"), s(item, "actualQuantity"), 1)));
                }
                return obj("succeedList", succeeded, "failureList", failed, "errorMsg", failed.isEmpty() ? null : "No such sorting line: " + failed);
            }
            case "POST /w/sortingProd/resetBatch":
                for (String id : ids(p.get("sortingProdIds"))) {
                    sort(line(id), BigDecimal.ZERO, 0, null);
                    records.removeIf(r -> id.equals(s(r, "sortingProdId")));
                }
                return null;
            case "POST /w/sortingProd/enchase":
                for (String id : ids(p.get("sortingProdIds"))) {
                    line(id).addProperty("box", p.get("box"));
                }
                return null;
            case "GET /w/sortingProd/infoByCustomerToApp": {
                List<JsonObject> ls = lines(p);
                if (!"5".equals(p.get("sortord"))) {
                    ls.sort(Comparator.comparing(l -> s(l, "productSkuId")));
                }
                return obj("customer", customer(p.get("customerId")), "deliveryDate", ls.isEmpty() ? null : s(ls.get(0), "deliveryDate"),
                        "products", ls.stream().map(l -> line(l, true)).collect(Collectors.toList()));
            }
            case "GET /customer/group/list":
                return page(list(seed.get("customerGroups")).stream().map(g -> merge(g, obj("customerCount",
                        filter(seed.get("customers"), c -> s(g, "customerGroupId").equals(s(c, "customerGroupId"))).size())))
                        .collect(Collectors.toList()), p);
            default:
                throw new Refusal("No such endpoint: " + route);
        }
    }

    private JsonObject login(Map<String, String> p) {
        refuseIf(!s(seed.getAsJsonObject("tenant"), "tenantCode").equals(p.get("tenantCode")), "Unknown company code");
        JsonObject e = find(seed.get("employees"), "employeeAccount", p.get("employeeAccount"));
        refuseIf(e == null || !s(e, "passWord").equals(p.get("passWord")), "Wrong account or password");
        if (s(e, "token") == null) {
            e.addProperty("token", UUID.randomUUID().toString());
        }
        return user(e);
    }

    private JsonObject user(JsonObject e) {
        return merge(seed.getAsJsonObject("tenant"), obj("token", e.get("token"), "employeeAccount", e.get("employeeAccount"),
                "realName", e.get("realName"), "redirectUrl", e.get("redirectUrl"), "identitys", e.get("identitys")));
    }

    /** The sorting task of one warehouse and date, created on first request. */
    private JsonObject sorting(String id, String date, String warehouse) {
        sortings.putIfAbsent(id, now());
        List<JsonObject> ls = filter(lines, l -> id.equals(s(l, "sortingId")));
        return obj("sortingId", id, "creationTime", sortings.get(id), "deliveryDate", date, "warehouseId", warehouse,
                "productCount", group(ls, l -> s(l, "productSkuId")).size(),
                "productTotalQuantity", sum(ls, "plannedQuantity").intValue(), "remark", "");
    }

    /** Task lines that pass every filter the request carries; a filter that is absent or empty passes all. */
    private List<JsonObject> lines(Map<String, String> p) {
        return filter(lines, l -> {
            JsonObject sku = sku(l), c = customer(s(l, "customerId")), group = find(seed.get("skuGroups"), "groupId", p.get("groupId"));
            String first = s(sku, "firstCategoryId"), second = s(sku, "secondCategoryId"), status = p.get("status");
            String customerGroup = s(c, "customerGroupId"), sortingId = s(l, "sortingId"), date = s(l, "deliveryDate");
            return in(p, "sortingIds", sortingId) && in(p, "sortingId", sortingId) && in(p, "warehouseId", s(l, "warehouseId"))
                    && (!p.containsKey("isWeigh") || Boolean.parseBoolean(p.get("isWeigh")) == sku.get("isWeigh").getAsBoolean())
                    && text(p.get("productName"), s(sku, "productName"), s(sku, "productAlias"))
                    && text(p.get("keyword"), s(c, "customerName"), s(c, "shortName"), s(c, "customerCode"))
                    && in(p, "firstCategoryIds", first) && in(p, "firstProductCategoryId", first)
                    && in(p, "secondCategoryIds", second) && in(p, "secondProductCategoryId", second)
                    && (!p.containsKey("groupId") || group != null && ids(group.get("categoryIds").toString()).contains(second))
                    && in(p, "productSkuIds", s(l, "productSkuId")) && in(p, "productSkuId", s(l, "productSkuId"))
                    && in(p, "customerIds", s(c, "customerId")) && in(p, "customerId", s(c, "customerId"))
                    && in(p, "customerEmployeeId", s(l, "customerEmployeeId"))
                    && in(p, "customerGroupId", customerGroup) && in(p, "customerGroupIds", customerGroup)
                    && in(p, "lineId", s(c, "lineId")) && (!"true".equals(p.get("needNotLine")) || s(c, "lineId") == null)
                    && in(p, "orderAttributeId", s(l, "orderAttributeId")) && in(p, "sellOrderIds", s(l, "sellOrderId"))
                    && (p.get("beginDate") == null || date.compareTo(p.get("beginDate").substring(0, 10)) >= 0)
                    && (p.get("endDate") == null || date.compareTo(p.get("endDate").substring(0, 10)) <= 0)
                    && (status == null || status.isEmpty() || status(l) == (STATUS.contains(status) ? STATUS.indexOf(status) : Integer.parseInt(status)))
                    && (!"true".equals(p.get("needZero")) || status(l) == 1 && n(l, "completedQuantity").signum() == 0)
                    && (!"true".equals(p.get("onlyLookOutOfRange")) || outOfRange(l));
        });
    }

    /** A sorted line whose completed quantity lies outside its SKU's range, or else the tenant's range, around the plan. */
    private boolean outOfRange(JsonObject l) {
        JsonObject range = find(seed.get("ranges"), "productSkuId", s(l, "productSkuId"));
        JsonObject setting = seed.getAsJsonObject("settings").getAsJsonObject("sortingSetting");
        BigDecimal up = range != null ? n(range, "rangePercentage") : n(setting, "sortingRangePercentageUp");
        BigDecimal down = range != null ? n(range, "rangePercentageDown") : n(setting, "sortingRangePercentageDown");
        BigDecimal hundred = BigDecimal.valueOf(100), planned = n(l, "plannedQuantity"), done = n(l, "completedQuantity");
        return status(l) != 0 && (done.multiply(hundred).compareTo(planned.multiply(hundred.add(up))) > 0
                || done.multiply(hundred).compareTo(planned.multiply(hundred.subtract(down))) < 0);
    }

    /** Progress of the task lines: lines (products) and customers, all of them and finished ones. */
    private JsonObject stats(List<JsonObject> ls) {
        Predicate<JsonObject> weighed = l -> sku(l).get("isWeigh").getAsBoolean(), done = l -> status(l) == 1;
        Map<String, List<JsonObject>> byCustomer = group(ls, l -> s(l, "customerId"));
        return obj("customerCount", byCustomer.size(),
                "customerCompletedCount", byCustomer.values().stream().filter(cs -> cs.stream().allMatch(done)).count(),
                "prodCount", ls.size(), "prodCompletedCount", filter(ls, done).size(),
                "weighProdCount", filter(ls, weighed).size(), "weighCompletedCount", filter(ls, weighed.and(done)).size(),
                "notWeighProdCount", filter(ls, weighed.negate()).size(),
                "notWeighCompletedCount", filter(ls, weighed.negate().and(done)).size(),
                "groupCount", filter(seed.get("skuGroups"), g -> ls.stream().anyMatch(l -> ids(g.get("categoryIds").toString())
                        .contains(s(sku(l), "secondCategoryId")))).size(),
                "shortageProdCount", filter(ls, l -> done.test(l) && n(l, "completedQuantity").signum() == 0).size());
    }

    /** One task line as the app's ProductsInfo: SKU, customer and order facts with the sorting state (dates as date-times). */
    private JsonObject line(JsonObject l, boolean withOrderDetail) {
        JsonObject sku = sku(l), c = customer(s(l, "customerId"));
        JsonObject v = merge(sku, c, l, obj("customer", c, "deliveryBasket", s(c, "basket"), "deliveryDate", s(l, "deliveryDate") + " 00:00:00",
                "lineName", s(find(seed.get("deliveryLines"), "lineId", s(c, "lineId")), "lineName"),
                "orderAttributeName", s(find(seed.getAsJsonObject("settingGroups").get("ORDER_ATTRIBUTE"), "systemSettingId",
                        s(l, "orderAttributeId")), "settingValue"),
                "customerEmployeeName", s(find(c.get("customerEmployees"), "customerEmployeeId", s(l, "customerEmployeeId")), "realName"),
                "productSku", obj("productMainImage", s(sku, "productImg"))));
        if (withOrderDetail) {
            v.add("sellOrderDetail", obj("sellOrderId", s(l, "sellOrderId"), "customerId", s(c, "customerId"),
                    "consignee", s(c, "consignee"), "shippingAddress", s(c, "address")));
        }
        return v;
    }

    /** Lines grouped by SKU, as the app's SortingTaskProductDetailInfo with the customers' lines under "products". */
    private List<JsonObject> products(List<JsonObject> ls, boolean withOrderDetail) {
        return group(ls, l -> s(l, "productSkuId")).values().stream().map(skuLines -> {
            JsonObject sku = sku(skuLines.get(0));
            int done = filter(skuLines, l -> status(l) == 1).size();
            return merge(sku, obj("count", skuLines.size(), "completedCount", done, "sortingComplete", done == skuLines.size(),
                    "firstProductCategory", category(s(sku, "firstCategoryId")),
                    "products", skuLines.stream().map(l -> line(l, withOrderDetail)).collect(Collectors.toList())));
        }).collect(Collectors.toList());
    }

    /** Lines grouped by customer, as the app's CustomerSortingInfo. */
    private List<JsonObject> customers(List<JsonObject> ls) {
        return group(ls, l -> s(l, "customerId")).values().stream().map(cs -> {
            JsonObject first = cs.get(0), c = customer(s(first, "customerId"));
            int done = filter(cs, l -> status(l) == 1).size();
            return merge(c, obj("sortingId", s(first, "sortingId"), "sellOrderId", s(first, "sellOrderId"),
                    "deliveryStartTime", s(first, "deliveryStartTime"), "prodCount", cs.size(), "sortingNum", String.valueOf(cs.size()), "completedCount", done,
                    "sortingComplete", done == cs.size(), "lineName", s(find(seed.get("deliveryLines"), "lineId", s(c, "lineId")), "lineName"),
                    "zeroCount", String.valueOf(filter(cs, l -> status(l) == 1 && n(l, "completedQuantity").signum() == 0).size()),
                    "orderRemarks", cs.stream().map(l -> s(l, "orderRemark")).filter(r -> r != null && !r.isEmpty()).distinct()
                            .collect(Collectors.joining("; "))));
        }).collect(Collectors.toList());
    }

    /** Lines grouped by SKU, as the app's ProductSkuInfo with planned, sorted and unsorted quantities. */
    private List<JsonObject> skus(List<JsonObject> ls) {
        return group(ls, l -> s(l, "productSkuId")).entrySet().stream().map(en -> sku(en.getKey(), en.getValue())).collect(Collectors.toList());
    }

    private JsonObject sku(String id, List<JsonObject> ls) {
        JsonObject sku = find(seed.get("skus"), "productSkuId", id);
        List<JsonObject> mine = filter(ls, l -> id.equals(s(l, "productSkuId")));
        return merge(sku, obj("productMainImage", s(sku, "productImg"), "productUnitName", s(sku, "productUnit"),
                "skuWarehouseInventory", s(sku, "totalStock"), "planOrderCount", sum(mine, "plannedQuantity").toPlainString(),
                "sortedCount", sum(mine, "completedQuantity").toPlainString(),
                "notSortedCount", sum(filter(mine, l -> status(l) == 0), "plannedQuantity").toPlainString()));
    }

    /** Category tree (level one, level two under childrenKey) of the lines' SKUs; leaf builds each level-two node. */
    private List<JsonObject> tree(List<JsonObject> ls, String childrenKey, BiFunction<JsonObject, List<JsonObject>, JsonObject> leaf) {
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject first : list(seed.get("categories"))) {
            JsonArray children = new JsonArray();
            for (JsonObject second : list(first.get("children"))) {
                List<JsonObject> mine = filter(ls, l -> s(second, "productCategoryId").equals(s(sku(l), "secondCategoryId")));
                if (!mine.isEmpty()) {
                    children.add(leaf.apply(category(s(second, "productCategoryId")), mine));
                }
            }
            if (children.size() > 0) {
                tree.add(merge(category(s(first, "productCategoryId")), obj(childrenKey, children)));
            }
        }
        return tree;
    }

    private JsonObject category(String id) {
        for (JsonObject first : list(seed.get("categories"))) {
            for (JsonObject c : list(first.get("children"))) {
                if (id.equals(s(c, "productCategoryId"))) {
                    return c;
                }
            }
            if (id.equals(s(first, "productCategoryId"))) {
                return obj("productCategoryId", id, "categoryName", s(first, "categoryName"));
            }
        }
        return null;
    }

    /** An SKU group with the names of its categories. */
    private JsonObject skuGroup(JsonObject g) {
        JsonArray categories = new JsonArray();
        for (JsonObject first : list(seed.get("categories"))) {
            for (JsonObject second : filter(first.get("children"), c -> ids(g.get("categoryIds").toString()).contains(s(c, "productCategoryId")))) {
                categories.add(obj("firstCategoryName", s(first, "categoryName"), "secondCategoryName", s(second, "categoryName"), "thirdCategoryName", ""));
            }
        }
        return merge(g, obj("countCategorys", categories.size(), "categorys", categories));
    }

    /** BOM products whose name or code holds keyWord, each material with its split portions in the date range. */
    private List<JsonObject> boms(Map<String, String> p, String warehouse) {
        List<JsonObject> boms = new ArrayList<>();
        for (JsonObject bom : list(seed.get("boms"))) {
            JsonObject product = find(seed.get("skus"), "productSkuId", s(bom, "productSkuId"));
            if (!text(p.get("keyWord"), s(product, "productName"), s(product, "skuCode"))) {
                continue;
            }
            JsonArray materials = new JsonArray();
            for (JsonObject m : list(bom.get("materials"))) {
                List<JsonObject> split = records(with(with(p, "productSkuId", s(bom, "productSkuId")), "sortingProductSkuId",
                        s(m, "materialProductSkuId")), SPLIT, warehouse);
                materials.add(merge(m, obj("bomId", s(bom, "bomId"), "productSkuId", s(bom, "productSkuId"),
                        "productSku", sku(s(m, "materialProductSkuId"), lines), "dataCount", split.size(),
                        "totalQuantity", sum(split, "actualQuantity").toPlainString())));
            }
            boms.add(merge(bom, obj("productSku", sku(s(bom, "productSkuId"), lines), "materials", materials)));
        }
        return boms;
    }

    /**
     * A pre-sorted portion of an SKU: it fills the next unsorted line of that SKU in the employee's warehouse,
     * if any, and leaves a record; returns the record id.
     */
    private String portion(JsonObject e, String skuId, String quantity) {
        JsonObject line = filter(lines, l -> skuId.equals(s(l, "productSkuId")) && s(e, "warehouseId").equals(s(l, "warehouseId"))
                && status(l) == 0).stream().findFirst().orElse(null);
        if (line != null) {
            sort(line, new BigDecimal(quantity), 1, e);
        }
        return s(record(e, line, skuId, quantity, PRE_SORTING), "sortingDataId");
    }

    private JsonObject record(JsonObject e, JsonObject line, String skuId, String quantity, int way) {
        JsonObject sku = find(seed.get("skus"), "productSkuId", skuId);
        JsonObject record = merge(sku, line == null ? null : pick(line, "sortingProdId", "sortingId", "sellOrderId", "customerId"),
                obj("sortingDataId", "D" + nextId++, "sortingProductSkuId", skuId, "warehouseId", s(e, "warehouseId"),
                        "actualQuantity", quantity, "wayId", way, "statusId", 1, "statusText", "valid", "creationTime", now(),
                        "sortingEmployeeName", s(e, "realName"), "deliveryBasket", line == null ? null : s(customer(s(line, "customerId")), "basket")));
        records.add(record);
        return record;
    }

    private static JsonObject saved(JsonObject record) {
        return pick(record, "sortingDataId", "sortingProdId", "deliveryBasket");
    }

    /** Records of one way (pre-sorting, split) in the employee's warehouse, by SKU and creation date. */
    private List<JsonObject> records(Map<String, String> p, int way, String warehouse) {
        return filter(records, r -> r.get("wayId").getAsInt() == way && warehouse.equals(s(r, "warehouseId"))
                && in(p, "productSkuId", s(r, "productSkuId")) && in(p, "sortingProductSkuId", s(r, "sortingProductSkuId"))
                && (p.get("beginDate") == null || s(r, "creationTime").substring(0, 10).compareTo(p.get("beginDate").substring(0, 10)) >= 0)
                && (p.get("endDate") == null || s(r, "creationTime").substring(0, 10).compareTo(p.get("endDate").substring(0, 10)) <= 0));
    }

    private static void sort(JsonObject line, BigDecimal completed, int status, JsonObject e) {
        line.addProperty("completedQuantity", completed.toPlainString());
        line.addProperty("statusId", status);
        line.addProperty("sortingEmployeeName", e == null ? null : s(e, "realName"));
        line.addProperty("sortingTime", e == null ? null : now());
        if (e == null) {
            line.addProperty("box", "");
        }
    }

    private JsonObject basket(String id, Map<String, String> p) {
        int type = Integer.parseInt(p.get("weightType"));
        return obj("sortingBasketId", id, "name", p.get("name"), "weight", p.get("weight"), "weightTypeId", type,
                "weightTypeText", type == 0 ? "jin" : "kg");
    }

    private JsonObject basket(String id) {
        JsonObject basket = find(seed.get("baskets"), "sortingBasketId", id);
        refuseIf(basket == null, "No such basket");
        return basket;
    }

    private JsonObject line(String id) {
        JsonObject line = find(lines, "sortingProdId", id);
        refuseIf(line == null, "No such sorting line: " + id);
        return line;
    }

    private JsonObject sku(JsonObject line) {
        return find(seed.get("skus"), "productSkuId", s(line, "productSkuId"));
    }

    private JsonObject customer(String id) {
        return find(seed.get("customers"), "customerId", id);
    }

    private static int status(JsonObject line) {
        return line.get("statusId").getAsInt();
    }

    // ---- small helpers over Gson's tree ----

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonObject merge(JsonObject... parts) {
        JsonObject o = new JsonObject();
        for (JsonObject part : parts) {
            if (part != null) {
                part.entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
            }
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.add(key, from.get(key));
        }
        return o;
    }

    private static List<JsonObject> list(JsonElement array) {
        return StreamSupport.stream(array.getAsJsonArray().spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static List<JsonObject> filter(JsonElement array, Predicate<JsonObject> test) {
        return filter(list(array), test);
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject find(JsonElement array, String key, String value) {
        return array == null || value == null ? null : find(list(array), key, value);
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        return items.stream().filter(o -> value != null && value.equals(s(o, key))).findFirst().orElse(null);
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> items, Function<JsonObject, String> key) {
        return items.stream().collect(Collectors.groupingBy(key, TreeMap::new, Collectors.toList()));
    }

    private static BigDecimal sum(List<JsonObject> items, String key) {
        return items.stream().map(o -> n(o, key)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BigDecimal n(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Ids in a comma list; also takes the "[a, b]" form a List's toString() gives. */
    private static List<String> ids(String value) {
        return value == null ? Collections.emptyList()
                : Arrays.stream(value.split("[\\[\\],\" ]+")).filter(id -> !id.isEmpty()).collect(Collectors.toList());
    }

    private static boolean in(Map<String, String> p, String key, String value) {
        String filter = p.get(key);
        return filter == null || filter.isEmpty() || ids(filter).contains(value);
    }

    private static boolean text(String query, String... fields) {
        return query == null || query.isEmpty() || Arrays.stream(fields).anyMatch(f -> f != null && f.contains(query));
    }

    private static Map<String, String> with(Map<String, String> p, String key, String value) {
        Map<String, String> copy = new HashMap<>(p);
        copy.put(key, value);
        return copy;
    }

    private static <T> List<T> slice(List<T> items, Map<String, String> p) {
        long size = Long.parseLong(p.getOrDefault("pageSize", String.valueOf(Integer.MAX_VALUE)));
        long from = Math.min(items.size(), (Long.parseLong(p.getOrDefault("pageNum", "1")) - 1) * size);
        return items.subList((int) from, (int) Math.min(items.size(), from + size));
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        return obj("resultList", slice(items, p), "total", items.size(), "pageNum", p.get("pageNum"), "pageSize", p.get("pageSize"));
    }

    private static void refuseIf(boolean refused, String message) {
        if (refused) {
            throw new Refusal(message);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
