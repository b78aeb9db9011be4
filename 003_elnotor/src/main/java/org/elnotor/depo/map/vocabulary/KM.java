/*
 * Holds RDF vocabulary terms from two namespaces as shared Jena constants: NS, the System
 * namespace, and the base DepOnt# namespace, whose terms are spelled out as full URIs because no
 * constant names it. Properties come first and class resources second. Each is created once during
 * class initialization from a private default model that exists only to mint them, so code
 * elsewhere can match statements against these instances by URI. Field names copy each local name
 * with hyphens turned into underscores. getURI and NAMESPACE describe only NS, not the DepOnt#
 * terms mixed in among the fields.
 */
package org.elnotor.depo.map.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class KM {
    /**
     * Has to precede the constants: static fields initialize in textual order, and any constant
     * placed above it would call createProperty on a null model, so class initialization would
     * fail.
     */
    private static Model m_model = ModelFactory.createDefaultModel();
    /**
     * A compile-time constant, so it is inlined into callers and usable regardless of field order;
     * it ends in '#' because createProperty(NS, local) joins the two parts without adding a
     * separator.
     */
    public static final String NS = "http://www.elnotor.org/DepOnt/System#";

    /**
     * Returns NS only; terms built from the DepOnt# base URI, such as context_target, do not start
     * with it.
     */
    public static String getURI() {
        return NS;
    }

    /**
     * A resource for the namespace URI itself, not for any term in it.
     */
    public static final Resource NAMESPACE = m_model.createResource(NS);

    /*******************************************************************************
     *
     *       <rdf:Property>
     *
     *******************************************************************************/

    public static final Property revision_resources = m_model.createProperty(NS, "revision-resources");

    /**
     * First of the base-namespace terms: it is given as one full URI instead of (NS, local), so
     * its URI ends in DepOnt#context-target rather than DepOnt/System#context-target, and a
     * startsWith(NS) test on it returns false.
     */
    public static final Property context_target = m_model.createProperty("http://www.elnotor.org/DepOnt#context-target");

    /**
     * Example of the NS form: createProperty(NS, "revision-tag") yields NS followed by
     * revision-tag, and the field name swaps the hyphen for an underscore.
     */
    public static final Property revision_tag = m_model.createProperty(NS, "revision-tag");

    public static final Property pattern_resources_public = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-resources-public");

    public static final Property document_file_created = m_model.createProperty("http://www.elnotor.org/DepOnt#document-file-created");

    public static final Property template_serial = m_model.createProperty("http://www.elnotor.org/DepOnt#template-serial");

    public static final Property pattern_resources = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-resources");

    public static final Property project_patch_version = m_model.createProperty(NS, "project-patch-version");

    public static final Property revision_statement = m_model.createProperty(NS, "revision-statement");

    public static final Property types_model_name = m_model.createProperty(NS, "types-model-name");

    public static final Property creation_date = m_model.createProperty(NS, "creation-date");

    public static final Property management_view = m_model.createProperty("http://www.elnotor.org/DepOnt#management-view");

    public static final Property pattern_maintainer_name = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-maintainer-name");

    public static final Property attribute = m_model.createProperty("http://www.elnotor.org/DepOnt#attribute");

    public static final Property referrer_tag = m_model.createProperty("http://www.elnotor.org/DepOnt#referrer-tag");

    public static final Property change_operation = m_model.createProperty(NS, "change-operation");

    public static final Property next_serial_id = m_model.createProperty(NS, "next-serial-id");

    public static final Property change_creator = m_model.createProperty(NS, "change-creator");

    public static final Property pattern_types = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-types");

    public static final Property context_target_serial = m_model.createProperty("http://www.elnotor.org/DepOnt#context-target-serial");

    public static final Property pattern_target = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-target");

    public static final Property instance_revision = m_model.createProperty(NS, "instance-revision");

    public static final Property revision_author = m_model.createProperty(NS, "revision-author");

    public static final Property document_file_contents = m_model.createProperty("http://www.elnotor.org/DepOnt#document-file-contents");

    public static final Property context_proximity = m_model.createProperty("http://www.elnotor.org/DepOnt#context-proximity");

    public static final Property attribute_default_value = m_model.createProperty("http://www.elnotor.org/DepOnt#attribute-default-value");

    public static final Property document_file_size = m_model.createProperty("http://www.elnotor.org/DepOnt#document-file-size");

    public static final Property revision_serial = m_model.createProperty(NS, "revision-serial");

    public static final Property context_direction = m_model.createProperty("http://www.elnotor.org/DepOnt#context-direction");

    public static final Property revision_comment = m_model.createProperty(NS, "revision-comment");

    public static final Property xforms_model_name = m_model.createProperty(NS, "xforms-model-name");

    public static final Property change_resource = m_model.createProperty(NS, "change-resource");

    public static final Property pattern_maintainer_address = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-maintainer-address");

    /**
     * Not the same term as attribute_default_value above or the AttributeDefault class below; each
     * has its own local name, so a lookup made with one matches nothing stored under the others.
     */
    public static final Property attribute_default = m_model.createProperty("http://www.elnotor.org/DepOnt#attribute-default");

    public static final Property previous_revision = m_model.createProperty(NS, "previous-revision");

    public static final Property workbench_base_ns = m_model.createProperty(NS, "workbench-base-ns");

    public static final Property changes = m_model.createProperty(NS, "changes");

    public static final Property pattern_resource_type = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-resource-type");

    public static final Property head_revision = m_model.createProperty(NS, "head-revision");

    public static final Property project_description = m_model.createProperty(NS, "project-description");

    public static final Property resource_tag = m_model.createProperty("http://www.elnotor.org/DepOnt#resource-tag");

    public static final Property pattern_xforms = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-xforms");

    public static final Property transform_revision = m_model.createProperty(NS, "transform-revision");

    /**
     * Differs from the Tag class resource only in the case of its first letter; URIs compare
     * case-sensitively, so the two are distinct nodes and one cannot stand in for the other.
     */
    public static final Property tag = m_model.createProperty("http://www.elnotor.org/DepOnt#tag");

    public static final Property object_revision = m_model.createProperty(NS, "object-revision");

    public static final Property document_file_last_modified = m_model.createProperty("http://www.elnotor.org/DepOnt#document-file-last-modified");

    public static final Property revision_subject = m_model.createProperty(NS, "revision-subject");

    public static final Property change_version_date = m_model.createProperty(NS, "change-version-date");

    public static final Property pattern_business_group = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-business-group");

    public static final Property template_filename = m_model.createProperty("http://www.elnotor.org/DepOnt#template-filename");

    public static final Property change_target_model = m_model.createProperty(NS, "change-target-model");

    public static final Property last_author = m_model.createProperty(NS, "last-author");

    public static final Property revision_object = m_model.createProperty(NS, "revision-object");

    public static final Property pattern_other_resources = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-other-resources");

    public static final Property revision_type = m_model.createProperty(NS, "revision-type");

    public static final Property type_revision = m_model.createProperty(NS, "type-revision");

    public static final Property document_file_name = m_model.createProperty("http://www.elnotor.org/DepOnt#document-file-name");

    public static final Property last_revision_type = m_model.createProperty(NS, "last-revision-type");

    /**
     * Its local name is camelCase rather than hyphenated, so the field keeps that exact spelling;
     * renaming the field would leave the URI unchanged but break callers that use the name.
     */
    public static final Property singletonAllowedClasses = m_model.createProperty("http://www.elnotor.org/DepOnt#singletonAllowedClasses");

    public static final Property revision_predicate = m_model.createProperty(NS, "revision-predicate");

    /**
     * Same local name as the Project class resource apart from case, and both sit in NS, so keep
     * them apart when matching types against predicates.
     */
    public static final Property project = m_model.createProperty(NS, "project");

    public static final Property pattern_modules = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-modules");

    public static final Property attribute_property = m_model.createProperty("http://www.elnotor.org/DepOnt#attribute-property");

    public static final Property revision_timestamp = m_model.createProperty(NS, "revision-timestamp");

    public static final Property original_author = m_model.createProperty(NS, "original-author");

    public static final Property version_history = m_model.createProperty(NS, "version-history");

    public static final Property change_sets = m_model.createProperty(NS, "change-sets");

    public static final Property last_comment = m_model.createProperty(NS, "last-comment");

    public static final Property change_model = m_model.createProperty(NS, "change-model");

    public static final Property project_base_ns = m_model.createProperty(NS, "project-base-ns");

    public static final Property group_name = m_model.createProperty(NS, "group-name");

    public static final Property change_version_number = m_model.createProperty(NS, "change-version-number");

    public static final Property map_model_name = m_model.createProperty(NS, "map-model-name");

    public static final Property template_type = m_model.createProperty("http://www.elnotor.org/DepOnt#template-type");

    public static final Property objects_model_name = m_model.createProperty(NS, "objects-model-name");

    public static final Property output_filename = m_model.createProperty("http://www.elnotor.org/DepOnt#output-filename");

    public static final Property pattern_direction = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-direction");

    public static final Property last_modified = m_model.createProperty(NS, "last-modified");

    public static final Property pattern_technical_group = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-technical-group");

    public static final Property pattern_proximity = m_model.createProperty("http://www.elnotor.org/DepOnt#pattern-proximity");

    public static final Property revision_date = m_model.createProperty(NS, "revision-date");

    public static final Property output_type = m_model.createProperty("http://www.elnotor.org/DepOnt#output-type");

    /**
     * Like every field here it is public static final, so the reference is fixed after class
     * loading; this class never calls add on m_model, so no statements about it are stored there.
     */
    public static final Property revision = m_model.createProperty(NS, "revision");

    /*******************************************************************************
     *
     *       <rdf:Class>
     *
     *******************************************************************************/

    public static final Resource Project_Revision = m_model.createResource(NS + "Project-Revision");

    /**
     * Class resources are built with createResource(NS + local), which gives the same URI the
     * two-argument createProperty form would; Project_Revision above follows the same naming rule,
     * with Project-Revision becoming Project_Revision.
     */
    public static final Resource Project = m_model.createResource(NS + "Project");

    public static final Resource SerialIDAssignor = m_model.createResource(NS + "SerialIDAssignor");

    /**
     * Shares its simple name with java.lang.Object; Java resolves the name by context, so
     * declarations typed Object still mean the Java class, while callers outside refer to this
     * constant as KM.Object.
     */
    public static final Resource Object = m_model.createResource(NS + "Object");

    public static final Resource Transform_Revision = m_model.createResource(NS + "Transform-Revision");

    public static final Resource Revision_Statement = m_model.createResource(NS + "Revision-Statement");

    public static final Resource Version_History = m_model.createResource(NS + "Version-History");

    public static final Resource Null_Revision = m_model.createResource(NS + "Null-Revision");

    public static final Resource Revision = m_model.createResource(NS + "Revision");

    public static final Resource Document_Version_History = m_model.createResource(NS + "Document-Version-History");

    public static final Resource Workbench = m_model.createResource(NS + "Workbench");

    public static final Resource Document_Revision = m_model.createResource(NS + "Document-Revision");

    public static final Resource ProjectUpgradeChangeSet = m_model.createResource(NS + "ProjectUpgradeChangeSet");

    /**
     * The classes above all use NS; from here on the list mixes namespaces again, and
     * AttributeDefault, Attribute, Reference, Resource, Pattern, Transform, Document and Tag use
     * the full base URI.
     */
    public static final Resource AttributeDefault = m_model.createResource("http://www.elnotor.org/DepOnt#AttributeDefault");

    public static final Resource Attribute = m_model.createResource("http://www.elnotor.org/DepOnt#Attribute");

    public static final Resource Reference = m_model.createResource("http://www.elnotor.org/DepOnt#Reference");

    public static final Resource ProjectUpgradeBundle = m_model.createResource(NS + "ProjectUpgradeBundle");

    /**
     * A field named Resource of type Resource: in type position the name still means the Jena
     * interface, which is why the declarations after it compile unchanged, while elsewhere
     * KM.Resource is this constant.
     */
    public static final Resource Resource = m_model.createResource("http://www.elnotor.org/DepOnt#Resource");

    public static final Resource Pattern = m_model.createResource("http://www.elnotor.org/DepOnt#Pattern");

    public static final Resource Transform = m_model.createResource("http://www.elnotor.org/DepOnt#Transform");

    public static final Resource Document = m_model.createResource("http://www.elnotor.org/DepOnt#Document");

    public static final Resource ProjectUpgradeChange = m_model.createResource(NS + "ProjectUpgradeChange");

    public static final Resource Tag = m_model.createResource("http://www.elnotor.org/DepOnt#Tag");

    /**
     * This and ProjectUpgradeBundleInst are in NS; adding a term means choosing between
     * createResource(NS + local) and a full base URI, and that choice decides which namespace
     * callers must expect.
     */
    public static final Resource WorkbenchInst = m_model.createResource(NS + "WorkbenchInst");

    public static final Resource ProjectUpgradeBundleInst = m_model.createResource(NS + "ProjectUpgradeBundleInst");
}
