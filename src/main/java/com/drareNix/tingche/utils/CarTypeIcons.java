package com.drareNix.tingche.utils;

import com.renmevik.tingche.R;

/**
 * Pictures and names of car and park types, with the codes the newer VehicleUtils uses: car type
 * V (monthly pass), F (free car), P (privileged car); park type 1 roadside, 2 underground,
 * 3 ground. The park-type lookups answer 0 for no type, 1 for a type that is not a number (the
 * screens then show the text itself), else a string id.
 */
public class CarTypeIcons {

    private static final CarTypeIcons INSTANCE = new CarTypeIcons();

    public static CarTypeIcons getInstance() {
        return INSTANCE;
    }

    /** Icon of a car type; 0 for none or an unknown type. */
    public int getIconRes(String type) {
        if (type == null) return 0;
        switch (type) {
            case "V":
                return R.drawable.park_manager_car_type_month_vip;
            case "F":
                return R.drawable.car_type_free_car;
            case "P":
                return R.drawable.car_type_privilege_vehicle;
            default:
                return 0;
        }
    }

    public int getIcon(String type) {
        return getIconRes(type);
    }

    /** Name of a park type: 0 none, 1 show the text itself, else a string id. */
    public int getTypeNameRes(String ctype) {
        if (ctype == null || ctype.trim().isEmpty()) return 0;
        switch (ctype.trim()) {
            case "1":
                return R.string.parking_type03;
            case "2":
                return R.string.parking_type01;
            case "3":
                return R.string.parking_type02;
            default:
                return ctype.trim().matches("\\d+") ? R.string.parking_type : 1;
        }
    }

    public int getTypeRes(String ctype) {
        return getTypeNameRes(ctype);
    }

    public int getTypeResource(String ctype) {
        return getTypeNameRes(ctype);
    }
}
