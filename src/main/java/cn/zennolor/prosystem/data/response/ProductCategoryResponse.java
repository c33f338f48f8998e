/*
 * A category with an int id and a name. It implements the picker library's IPickerViewData so a
 * picker can show its name, and it is Serializable.
 */
package cn.zennolor.prosystem.data.response;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class ProductCategoryResponse implements IPickerViewData, Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // Returns the name unchanged, so a null name gives a null label.
        return name;
    }
}
