/*
 * Carries four product strings (id, cover image, name and price) between Android components as a
 * Parcelable. writeToParcel writes them in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR links the two when the platform rebuilds an instance. The
 * no-argument and four-argument constructors build instances directly, and the setters change
 * fields afterwards.
 */
package galsabex.showdo.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPageVideoModelSerializable implements Parcelable
{
    private String product_id;
    private String product_head_image;
    private String product_name;
    private String product_price;

    public MyPageVideoModelSerializable()
    {

    }
    /**
     * The arguments come in the order head image, id, name, price. This differs from the parcel
     * order, which starts with the id, so callers must pass the image URL first.
     */
    public MyPageVideoModelSerializable(String product_head_image,String product_id,String product_name,String product_price)
    {
        this.product_head_image=product_head_image;
        this.product_id=product_id;
        this.product_name=product_name;
        this.product_price=product_price;
    }
    public String getProduct_head_image()
    {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image)
    {
        this.product_head_image = product_head_image;
    }

    public String getProduct_id()
    {
        return product_id;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public String getProduct_name()
    {
        return product_name;
    }

    public void setProduct_name(String product_name)
    {
        this.product_name = product_name;
    }

    public String getProduct_price()
    {
        return product_price;
    }

    public void setProduct_price(String product_price)
    {
        this.product_price = product_price;
    }

    /**
     * Android looks up a public static field named CREATOR when it reads a Parcelable back, so
     * this field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MyPageVideoModelSerializable> CREATOR = new Creator<MyPageVideoModelSerializable>()
    {
        //create the object
        @Override
        public MyPageVideoModelSerializable createFromParcel(Parcel source)
        {
            return new MyPageVideoModelSerializable(source);
        }

        @Override
        public MyPageVideoModelSerializable[] newArray(int size)
        {
            // Returns an array of the requested size in which every slot is null.
            return new MyPageVideoModelSerializable[size];
        }

    };


    @Override
    public int describeContents()
    {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }
    /**
     * serialize the object
     * */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is id, image, name, price, and it must match the read order in the
        // Parcel constructor. If one side changes without the other, every value shifts into the
        // wrong field.
        dest.writeString(product_id);
        dest.writeString(product_head_image);
        dest.writeString(product_name);
        dest.writeString(product_price);
    }
    /**
     * deserialize the object
     * */
    public MyPageVideoModelSerializable(Parcel source)
    {
        // Reads the four strings in the same order writeToParcel wrote them. A null field written
        // with writeString reads back as null.
        product_id = source.readString();
        product_head_image = source.readString();
        product_name = source.readString();
        product_price = source.readString();
    }
}
