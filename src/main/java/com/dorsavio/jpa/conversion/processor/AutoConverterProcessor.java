/*
 * Generates one JPA converter source at compile time for each type marked @EnumAutoConverter or
 * @JsonAutoConverter. process builds the generic parent clause for each element and passes it,
 * with the autoApply flag, to write. write emits an empty subclass in the annotated type's
 * package, so all behaviour comes from the abstract parent.
 */
package com.dorsavio.jpa.conversion.processor;

import com.dorsavio.jpa.conversion.annotation.EnumAutoConverter;
import com.dorsavio.jpa.conversion.annotation.JsonAutoConverter;

import java.io.IOException;
import java.io.Writer;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.MirroredTypeException;
import javax.tools.Diagnostic;

/**
 * @description: 为 @EnumAutoConverter、@JsonAutoConverter 标注的类型生成 Converter
 * @ClassName: AutoConverterProcessor
 **/
@SupportedAnnotationTypes({"com.dorsavio.jpa.conversion.annotation.EnumAutoConverter",
        "com.dorsavio.jpa.conversion.annotation.JsonAutoConverter"})
public class AutoConverterProcessor extends AbstractProcessor {

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (Element e : roundEnv.getElementsAnnotatedWith(EnumAutoConverter.class)) {
            EnumAutoConverter enumAutoConverter = e.getAnnotation(EnumAutoConverter.class);
            String convertType;
            // Reading a Class-valued member at compile time usually throws MirroredTypeException
            // because the class isn't loaded, so the mirror's text supplies the qualified name,
            // e.g. java.lang.Long for Grade.
            try {
                convertType = enumAutoConverter.convertType().getName();
            } catch (MirroredTypeException ex) {
                convertType = ex.getTypeMirror().toString();
            }
            write((TypeElement) e, "AbstractEnumConverter<" + ((TypeElement) e).getQualifiedName() + ", " + convertType + ">",
                    enumAutoConverter.autoApply());
        }
        for (Element e : roundEnv.getElementsAnnotatedWith(JsonAutoConverter.class)) {
            write((TypeElement) e, "AbstractJsonConverter<" + ((TypeElement) e).getQualifiedName() + ">",
                    e.getAnnotation(JsonAutoConverter.class).autoApply());
        }
        // Returning true claims both annotations, so no other processor is asked about them.
        return true;
    }

    // 在标注类型所在包中写出 XxxConverter
    private void write(TypeElement type, String parent, boolean autoApply) {
        String pkg = processingEnv.getElementUtils().getPackageOf(type).getQualifiedName().toString();
        String name = type.getSimpleName() + "Converter";
        // Grade in com.dorsavio.app yields com.dorsavio.app.GradeConverter extending
        // AbstractEnumConverter<com.dorsavio.app.Grade, java.lang.Long>, and the annotated type is
        // recorded as the originating element.
        try (Writer writer = processingEnv.getFiler().createSourceFile(pkg + "." + name, type).openWriter()) {
            writer.write("package " + pkg + ";\n\n@javax.persistence.Converter(autoApply = " + autoApply + ")\n"
                    + "public class " + name + " extends com.dorsavio.jpa.conversion.converter." + parent + " {\n}\n");
        } catch (IOException ex) {
            // A write failure, including the Filer refusing a name it already created, becomes a
            // compile error on the annotated type.
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, ex.toString(), type);
        }
    }
}
