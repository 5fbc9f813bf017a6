/*
 * Supplies JavaBeans introspection data for SimBusI2c: two read/write properties, icons, and the
 * superclass's BeanInfo. Builder tools can call getPropertyDescriptors, getIcon and
 * getAdditionalBeanInfo in any order, since each reads only fixed fields. Either introspection
 * failure is printed and turned into a null return.
 */
package i2c.sim;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SimBusI2cBeanInfo extends SimpleBeanInfo implements Serializable {
    private Class beanClass = SimBusI2c.class;

    private String  color16IconName = "SimBusI2cC16.gif";

    private String  color32IconName = "SimBusI2cC32.gif";

    private String  mono16IconName;

    private String  mono32IconName;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each descriptor names its getter and setter explicitly. If either method is missing
            // from beanClass, the constructor throws IntrospectionException and no descriptors are
            // returned.
            PropertyDescriptor _busConnexion  = new PropertyDescriptor("busConnexion", beanClass, "getBusConnexion", "setBusConnexion" );
            PropertyDescriptor _numeroAcces  = new PropertyDescriptor("numeroAcces", beanClass, "getNumeroAcces", "setNumeroAcces" );

            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                    _busConnexion,
                    _numeroAcces,
            };

            return pds;
        } catch(IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public Image getIcon(int iconKind) {
        switch ( iconKind ) {
            case BeanInfo.ICON_COLOR_16x16 :
                // SimpleBeanInfo.loadImage looks up the file as a resource relative to this class.
                // The two mono names are never assigned, so mono icon kinds always return null.
                return color16IconName != null ? loadImage(color16IconName) : null;
            case BeanInfo.ICON_COLOR_32x32 :
                return color32IconName != null ? loadImage(color32IconName) : null;
            case BeanInfo.ICON_MONO_16x16 :
                return mono16IconName != null ? loadImage(mono16IconName) : null;
            case BeanInfo.ICON_MONO_32x32 :
                return mono32IconName != null ? loadImage(mono32IconName) : null;
            default : return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Adds the superclass's BeanInfo so that its properties are merged with the two declared
        // here.
        Class superClass = beanClass.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superClass);
            BeanInfo result[] = { superBeanInfo };
            return result;
        } catch (IntrospectionException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        // Default serialization covers all five fields, so these hooks add no custom state.
        outputStream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
    }
}
