package app.ui;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.descriptors.SerialDescriptor;
import org.junit.Test;
import plugin.EnumSerializer;

public class DispatchingLambdaTest {

    @Test
    public void enumSerializerCaseBuildsDescriptorFromConstantNames() {
        DispatchingLambda lambda = new DispatchingLambda(8, new EnumSerializer(Thread.State.values(), null), "java.lang.Thread.State");

        SerialDescriptor descriptor = (SerialDescriptor) lambda.invoke();

        assertEquals("java.lang.Thread.State", descriptor.getSerialName());
        assertEquals(6, descriptor.getElementsCount());
        assertEquals("RUNNABLE", descriptor.getElementName(1));
    }
}
