/*
 * Describes the UpdatesConfigurationOverrideParam record and reads or writes its fields by index.
 * The static descriptor lists the class, its record annotation and two Field properties, each
 * carrying an index and this accessor. get and set switch on those same indices: 0 for updateUrl
 * as a Uri and 1 for requestHeaders as a String-to-String Map.
 */
package expo.modules.updates;

import android.net.Uri;

import expo.modules.kotlin.records.Field;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.AnnotationDescriptor;
import unnamed.ClassDescriptor;
import unnamed.Failures;
import unnamed.FunctionDescriptor;
import unnamed.PropertyAccessor;
import unnamed.PropertyDescriptor;
import unnamed.RecordMarker;
import unnamed.TypeArgument;
import unnamed.TypeDescriptors;
import unnamed.Visibility;

public final class UpdatesConfigurationOverrideParamProperties implements PropertyAccessor {
    public static final ClassDescriptor descriptor;

    static {
        // Created before the descriptor so both property entries can share it as their accessor.
        UpdatesConfigurationOverrideParamProperties accessor = new UpdatesConfigurationOverrideParamProperties();
        descriptor = new ClassDescriptor(
                UpdatesModule.UpdatesConfigurationOverrideParam.class,
                new AnnotationDescriptor[]{new AnnotationDescriptor((byte) 2, RecordMarker.class, MapsKt.emptyMap(), false)},
                new PropertyDescriptor[]{
                        new PropertyDescriptor("updateUrl", Visibility.PUBLIC, new AnnotationDescriptor[]{new AnnotationDescriptor((byte) 2, Field.class, MapsKt.emptyMap(), false)}, TypeDescriptors.simpleType(Uri.class, false, null), 0, accessor),
                        new PropertyDescriptor("requestHeaders", Visibility.PUBLIC, new AnnotationDescriptor[]{new AnnotationDescriptor((byte) 2, Field.class, MapsKt.emptyMap(), false)}, TypeDescriptors.genericType(Map.class, false, CollectionsKt.listOf(new TypeArgument[]{TypeDescriptors.STRING_ARG, TypeDescriptors.STRING_ARG})), 1, accessor)
                },
                new FunctionDescriptor[]{new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27), new FunctionDescriptor((byte) 27)}
        );
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        if (i != 0) {
            if (i == 1) {
                return ((UpdatesModule.UpdatesConfigurationOverrideParam) obj).getRequestHeaders();
            }
            Failures.fail(String.valueOf(i));
            return null;
        }
        return ((UpdatesModule.UpdatesConfigurationOverrideParam) obj).getUpdateUrl();
    }

    @Override
    public final void __pika$PropertySet(Object obj, int i, Object obj2) {
        if (i == 0) {
            UpdatesModule.UpdatesConfigurationOverrideParam param = (UpdatesModule.UpdatesConfigurationOverrideParam) obj;
            param.updateUrl = (Uri) obj2;
        } else if (i != 1) {
            Failures.fail(String.valueOf(i));
        } else {
            UpdatesModule.UpdatesConfigurationOverrideParam param = (UpdatesModule.UpdatesConfigurationOverrideParam) obj;
            param.requestHeaders = (Map) obj2;
        }
    }
}
