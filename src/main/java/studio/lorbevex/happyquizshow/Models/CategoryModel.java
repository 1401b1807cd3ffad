/*
 * Plain bean with a no-argument constructor and a getter and setter for each field, so a mapper
 * can build it empty and fill it through the setters. @Keep stops shrinking tools from removing or
 * renaming these members, which a mapper matching by name depends on.
 */
package studio.lorbevex.happyquizshow.Models;

import androidx.annotation.Keep;

/**
 * A category tile of Home: its id, image and name, and up to five sub-categories (null where a slot
 * is empty). Mapped from a database value by its setters.
 */
@Keep
public class CategoryModel {
    public String categoryId, categoryImage, categoryName;
    /**
     * Five separate fields rather than an array: a slot that is never set stays null, as HomeTest
     * checks for slots 4 and 5.
     */
    public String category1, category2, category3, category4, category5;

    /**
     * Lets the object be created before any setter runs.
     */
    public CategoryModel() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public String getCategory3() {
        return category3;
    }

    public String getCategory4() {
        return category4;
    }

    public String getCategory5() {
        return category5;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public void setCategory4(String category4) {
        this.category4 = category4;
    }

    public void setCategory5(String category5) {
        this.category5 = category5;
    }
}
