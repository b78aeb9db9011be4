/*
 * Defines a fixed RDF vocabulary for the DepOnt namespace as Jena Property and Resource constants,
 * so other code can build and query deployment models without retyping URIs. A private in-memory
 * model serves only as the factory for these nodes, and no statements are added to it here. All
 * constants are created once, in declaration order, when the class is first initialized.
 * Properties are built from complete URI literals, while the class resources, named in upper camel
 * case, are built by appending a local name to NS.
 */
package org.elnotor.depo.map.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * Holds no instance state because every member is static, so callers reach the constants through
 * the class name, for example Types.Site.
 */
public class Types {

	/**
	 * Must stay declared above every constant that calls it, because static fields initialize in
	 * textual order. If it were moved lower, it would still be null when the first createResource
	 * or createProperty ran, and class initialization would fail. Jena compares resources by node,
	 * so constants made here match resources with the same URI in any other model.
	 */
	private static Model m_model = ModelFactory.createDefaultModel();

	/**
	 * Ends in '#', so appending a local name such as Deployment gives a fragment URI. Only
	 * NAMESPACE and the class resources below read it.
	 */
	public static final String NS = "http://www.elnotor.org/DepOnt#";

	/**
	 * Returns NS, the same namespace string that every class resource is built from, for callers
	 * that need it as a prefix.
	 */
	public static String getURI() {
		return NS;
	}

    //**
    //  * RDF Resources
    //**/
    public final static Resource NAMESPACE = m_model.createResource( NS );
		/**
		 * Property URIs here are spelled out in full rather than built from NS, so a change to NS
		 * leaves them untouched and each must be edited on its own. Hyphens in local names become
		 * underscores in the Java names, since identifiers cannot hold a hyphen; for example,
		 * pattern-depends-on becomes pattern_depends_on.
		 */
		public final static Property pattern_depends_on = m_model.createProperty( "http://www.elnotor.org/DepOnt#pattern-depends-on" );
		public final static Property ctl_username = m_model.createProperty( "http://www.elnotor.org/DepOnt#ctl-username" );
		public final static Property resources = m_model.createProperty( "http://www.elnotor.org/DepOnt#resources" );
		public final static Property os_arch = m_model.createProperty( "http://www.elnotor.org/DepOnt#os-arch" );
		/**
		 * Mixed-case local names such as enforceConstrainedValues keep their exact spelling in the
		 * field name, so only the URI literal shows which separator style a property uses.
		 */
		public final static Property enforceConstrainedValues = m_model.createProperty( "http://www.elnotor.org/DepOnt#enforceConstrainedValues" );
		public final static Property deployment_runlevel = m_model.createProperty( "http://www.elnotor.org/DepOnt#deployment-runlevel" );
		public final static Property order = m_model.createProperty( "http://www.elnotor.org/DepOnt#order" );
		public final static Property settingType = m_model.createProperty( "http://www.elnotor.org/DepOnt#settingType" );
		public final static Property deployment_install_root = m_model.createProperty( "http://www.elnotor.org/DepOnt#deployment-install-root" );
		public final static Property os_name = m_model.createProperty( "http://www.elnotor.org/DepOnt#os-name" );
		public final static Property nodes = m_model.createProperty( "http://www.elnotor.org/DepOnt#nodes" );
		public final static Property resource_classname = m_model.createProperty( "http://www.elnotor.org/DepOnt#resource-classname" );
		public final static Property package_restart = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-restart" );
		public final static Property referrers = m_model.createProperty( "http://www.elnotor.org/DepOnt#referrers" );
		public final static Property references = m_model.createProperty( "http://www.elnotor.org/DepOnt#references" );
		public final static Property executionString = m_model.createProperty( "http://www.elnotor.org/DepOnt#executionString" );
		public final static Property mediators = m_model.createProperty( "http://www.elnotor.org/DepOnt#mediators" );
		public final static Property os_version = m_model.createProperty( "http://www.elnotor.org/DepOnt#os-version" );
		public final static Property package_filetype = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-filetype" );
		public final static Property package_repo_url = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-repo-url" );
		public final static Property package_buildtime = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-buildtime" );
		public final static Property settings = m_model.createProperty( "http://www.elnotor.org/DepOnt#settings" );
		public final static Property resource_project = m_model.createProperty( "http://www.elnotor.org/DepOnt#resource-project" );
		public final static Property services = m_model.createProperty( "http://www.elnotor.org/DepOnt#services" );
		public final static Property metricType = m_model.createProperty( "http://www.elnotor.org/DepOnt#metricType" );
		public final static Property package_version = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-version" );
		public final static Property deployment_startup_rank = m_model.createProperty( "http://www.elnotor.org/DepOnt#deployment-startup-rank" );
		public final static Property package_release = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-release" );
		public final static Property settingValue = m_model.createProperty( "http://www.elnotor.org/DepOnt#settingValue" );
		public final static Property package_vendor = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-vendor" );
		public final static Property deployments = m_model.createProperty( "http://www.elnotor.org/DepOnt#deployments" );
		public final static Property assemblies = m_model.createProperty( "http://www.elnotor.org/DepOnt#assemblies" );
		public final static Property controller = m_model.createProperty( "http://www.elnotor.org/DepOnt#controller" );
		public final static Property metricName = m_model.createProperty( "http://www.elnotor.org/DepOnt#metricName" );
		public final static Property package_release_tag = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-release-tag" );
		public final static Property manages_deployments = m_model.createProperty( "http://www.elnotor.org/DepOnt#manages-deployments" );
		public final static Property hostname = m_model.createProperty( "http://www.elnotor.org/DepOnt#hostname" );
		public final static Property package_base = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-base" );
		public final static Property ctl_password = m_model.createProperty( "http://www.elnotor.org/DepOnt#ctl-password" );
		public final static Property depends_on = m_model.createProperty( "http://www.elnotor.org/DepOnt#depends-on" );
		public final static Property ctl_base = m_model.createProperty( "http://www.elnotor.org/DepOnt#ctl-base" );
		public final static Property resource_name = m_model.createProperty( "http://www.elnotor.org/DepOnt#resource-name" );
		public final static Property package_arch = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-arch" );
		public final static Property statistics = m_model.createProperty( "http://www.elnotor.org/DepOnt#statistics" );
		public final static Property package_install_rank = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-install-rank" );
		public final static Property uniqueInstanceNames = m_model.createProperty( "http://www.elnotor.org/DepOnt#uniqueInstanceNames" );
		public final static Property package_filename = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-filename" );
		public final static Property resource_exists = m_model.createProperty( "http://www.elnotor.org/DepOnt#resource-exists" );
		public final static Property packages = m_model.createProperty( "http://www.elnotor.org/DepOnt#packages" );
		public final static Property argumentString = m_model.createProperty( "http://www.elnotor.org/DepOnt#argumentString" );
		public final static Property ctl_home = m_model.createProperty( "http://www.elnotor.org/DepOnt#ctl-home" );
		public final static Property os_family = m_model.createProperty( "http://www.elnotor.org/DepOnt#os-family" );
		public final static Property propertyOverride = m_model.createProperty( "http://www.elnotor.org/DepOnt#propertyOverride" );
		public final static Property settingValueEncrypted = m_model.createProperty( "http://www.elnotor.org/DepOnt#settingValueEncrypted" );
		public final static Property controller_module = m_model.createProperty( "http://www.elnotor.org/DepOnt#controller-module" );
		public final static Property package_install_root = m_model.createProperty( "http://www.elnotor.org/DepOnt#package-install-root" );
		public final static Property measuredEntity = m_model.createProperty( "http://www.elnotor.org/DepOnt#measuredEntity" );
		public final static Property deployment_basedir = m_model.createProperty( "http://www.elnotor.org/DepOnt#deployment-basedir" );
		/**
		 * Class resources start here. Each URI is NS followed by the field's local name; for
		 * example, DeploymentSetting resolves to NS + "DeploymentSetting".
		 */
		public final static Resource DeploymentSetting = m_model.createResource( NS+ "DeploymentSetting" );
		public final static Resource Command = m_model.createResource( NS+ "Command" );
		public final static Resource Site = m_model.createResource( NS+ "Site" );
		public final static Resource Deployment = m_model.createResource( NS+ "Deployment" );
		public final static Resource Updater = m_model.createResource( NS+ "Updater" );
		public final static Resource Setting = m_model.createResource( NS+ "Setting" );
		public final static Resource Service = m_model.createResource( NS+ "Service" );
		public final static Resource NodeSetting = m_model.createResource( NS+ "NodeSetting" );
		public final static Resource Package = m_model.createResource( NS+ "Package" );
		public final static Resource Reference = m_model.createResource( NS+ "Reference" );
		/**
		 * This field shares its name with the Jena Resource type. Declarations below still compile
		 * because a name in type position resolves to the type. In an expression inside this
		 * class, however, a bare Resource means this field, so static calls on the type need the
		 * full package name here.
		 */
		public final static Resource Resource = m_model.createResource( NS+ "Resource" );
		public final static Resource Node = m_model.createResource( NS+ "Node" );
		public final static Resource Assembly = m_model.createResource( NS+ "Assembly" );
		public final static Resource FilePath = m_model.createResource( NS+ "FilePath" );
		public final static Resource Statistic = m_model.createResource( NS+ "Statistic" );
		/**
		 * The local name keeps its hyphen, Managed-Entity, while the Java name uses an underscore,
		 * so lookups by URI must use the hyphenated form.
		 */
		public final static Resource Managed_Entity = m_model.createResource( NS+ "Managed-Entity" );
		public final static Resource Port = m_model.createResource( NS+ "Port" );
		public final static Resource Mediator = m_model.createResource( NS+ "Mediator" );
		/**
		 * Last constant. Any new class resource should follow the NS plus local name pattern and,
		 * like the rest, be declared after m_model.
		 */
		public final static Resource Builder = m_model.createResource( NS+ "Builder" );

}
