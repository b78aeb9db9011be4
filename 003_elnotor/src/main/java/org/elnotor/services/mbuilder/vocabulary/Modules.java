package org.elnotor.services.mbuilder.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class Modules {

	private static Model m_model = ModelFactory.createDefaultModel();

	public static final String NS = "http://www.elnotor.org/DepOnt#";

	public static String getURI() {
		return NS;
	}

    //**
    //  * RDF Resources
    //**/
    public final static Resource NAMESPACE = m_model.createResource( NS );
		public final static Property daemonize_execution = m_model.createProperty( "http://www.elnotor.org/DepOnt#daemonize-execution" );
		public final static Property error_handler_type = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-type" );
		public final static Property moduleNotify = m_model.createProperty( "http://www.elnotor.org/DepOnt#moduleNotify" );
		public final static Property success_handler_notify_messagefile = m_model.createProperty( "http://www.elnotor.org/DepOnt#success-handler-notify-messagefile" );
		public final static Property is_static = m_model.createProperty( "http://www.elnotor.org/DepOnt#is-static" );
		public final static Property dirty_module_staging = m_model.createProperty( "http://www.elnotor.org/DepOnt#dirty-module-staging" );
		public final static Property allowedModules = m_model.createProperty( "http://www.elnotor.org/DepOnt#allowedModules" );
		public final static Property success_handler_notify_subject = m_model.createProperty( "http://www.elnotor.org/DepOnt#success-handler-notify-subject" );
		public final static Property commandModule = m_model.createProperty( "http://www.elnotor.org/DepOnt#commandModule" );
		public final static Property modules_model_name = m_model.createProperty( "http://www.elnotor.org/DepOnt/System#modules-model-name" );
		public final static Property success_handler_notify_email = m_model.createProperty( "http://www.elnotor.org/DepOnt#success-handler-notify-email" );
		public final static Property last_handler_generated = m_model.createProperty( "http://www.elnotor.org/DepOnt#last-handler-generated" );
		public final static Property cli_options = m_model.createProperty( "http://www.elnotor.org/DepOnt#cli-options" );
		public final static Property moduleXformsDir = m_model.createProperty( "http://www.elnotor.org/DepOnt#moduleXformsDir" );
		public final static Property option_required = m_model.createProperty( "http://www.elnotor.org/DepOnt#option-required" );
		public final static Property error_handler_quiet = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-quiet" );
		public final static Property thread_count = m_model.createProperty( "http://www.elnotor.org/DepOnt#thread-count" );
		public final static Property module_logger_name = m_model.createProperty( "http://www.elnotor.org/DepOnt#module-logger-name" );
		public final static Property error_handler_command = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-command" );
		public final static Property option_default_value = m_model.createProperty( "http://www.elnotor.org/DepOnt#option-default-value" );
		public final static Property moduleNotifyEmail = m_model.createProperty( "http://www.elnotor.org/DepOnt#moduleNotifyEmail" );
		public final static Property option_default_property = m_model.createProperty( "http://www.elnotor.org/DepOnt#option-default-property" );
		public final static Property error_handler_notify_messagefile = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-notify-messagefile" );
		public final static Property module_proximity_constraint = m_model.createProperty( "http://www.elnotor.org/DepOnt#module-proximity-constraint" );
		public final static Property module_direction_constraint = m_model.createProperty( "http://www.elnotor.org/DepOnt#module-direction-constraint" );
		public final static Property commands = m_model.createProperty( "http://www.elnotor.org/DepOnt#commands" );
		public final static Property workflow_commands = m_model.createProperty( "http://www.elnotor.org/DepOnt#workflow-commands" );
		public final static Property uses_options = m_model.createProperty( "http://www.elnotor.org/DepOnt#uses-options" );
		public final static Property error_handler_report_message = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-report-message" );
		public final static Property option_type = m_model.createProperty( "http://www.elnotor.org/DepOnt#option-type" );
		public final static Property error_handler_notify_email = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-notify-email" );
		public final static Property access_level = m_model.createProperty( "http://www.elnotor.org/DepOnt#access-level" );
		public final static Property error_handler_prompt_message = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-prompt-message" );
		public final static Property error_handler_notify_subject = m_model.createProperty( "http://www.elnotor.org/DepOnt#error-handler-notify-subject" );
		public final static Resource BsfCommand = m_model.createResource( NS+ "BsfCommand" );
		public final static Resource Command = m_model.createResource( NS+ "Command" );
		public final static Resource AntCommand = m_model.createResource( NS+ "AntCommand" );
		public final static Resource Module = m_model.createResource( NS+ "Module" );
		public final static Resource WorkflowCommand = m_model.createResource( NS+ "WorkflowCommand" );
		public final static Resource CLIOption = m_model.createResource( NS+ "CLIOption" );

}
